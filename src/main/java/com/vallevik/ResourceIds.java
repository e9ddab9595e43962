/*
 * Mirrors generated R resource ids as public static final int fields in four nested static holder
 * classes, each field copying one R value. CountryPickerDialog reads its layout, its search and
 * list view ids and its dialog dimensions from here by importing the nested classes directly.
 * Every field's initializer names an R field, so renaming or removing a resource breaks
 * compilation here until the matching line is updated. A new resource becomes reachable through
 * this class only once a line for it is added.
 */
package com.vallevik;

/**
 * Resource ids used by the country picker, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Layout ids, all listed in alphabetical order of their R.layout names.
     */
    public static final class LayoutIds {
        /**
         * CountryPickerDialog.onCreateView inflates this with a null parent, so its root view is
         * what onCreateView returns as the dialog content.
         */
        public static final int country_picker = R.layout.country_picker;
        /**
         * The notification_ entries copy R.layout names one to one. A line here only exposes an
         * existing layout; it does not create one.
         */
        public static final int notification_action = R.layout.notification_action;
        public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
        public static final int notification_media_action = R.layout.notification_media_action;
        public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;
        public static final int notification_template_big_media = R.layout.notification_template_big_media;
        public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
        public static final int notification_template_lines_media = R.layout.notification_template_lines_media;
        public static final int notification_template_media = R.layout.notification_template_media;
        public static final int notification_template_media_custom = R.layout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = R.layout.notification_template_part_time;
        /**
         * Placed last to keep the block alphabetical. Fields are read by name, never by position,
         * so reordering lines changes nothing at runtime.
         */
        public static final int row = R.layout.row;
    }
    /**
     * View ids. The first block holds the country_code_picker_ and row_ ids; the second is a
     * separate alphabetical block of other R.id names.
     */
    public static final class ViewIds {
        /**
         * Looked up with findViewById on the view inflated from country_picker and cast to
         * ListView. A view of another type under this id would fail that cast with
         * ClassCastException.
         */
        public static final int country_code_picker_listview = R.id.country_code_picker_listview;
        /**
         * Cast to EditText in the same way; its text changes drive
         * CountryPickerDialog.filterCountries on every edit.
         */
        public static final int country_code_picker_search   = R.id.country_code_picker_search;
        public static final int row_icon                     = R.id.row_icon;
        public static final int row_title                    = R.id.row_title;

        /**
         * The left-hand name is what callers reference, and the right-hand R.id name is what must
         * exist. Here the two are the same for every field, so ViewIds.title and R.id.title hold
         * the same int.
         */
        public static final int action0 = R.id.action0;
        public static final int action_container = R.id.action_container;
        public static final int action_divider = R.id.action_divider;
        public static final int action_image = R.id.action_image;
        public static final int action_text = R.id.action_text;
        public static final int actions = R.id.actions;
        public static final int async = R.id.async;
        public static final int blocking = R.id.blocking;
        public static final int cancel_action= R.id.cancel_action;
        public static final int chronometer = R.id.chronometer;
        public static final int end_padder = R.id.end_padder;
        public static final int forever = R.id.forever;
        public static final int icon = R.id.icon;
        public static final int icon_group = R.id.icon_group;
        public static final int info = R.id.info;
        public static final int italic = R.id.italic;
        public static final int line1 = R.id.line1;
        public static final int line3 = R.id.line3;
        public static final int media_actions = R.id.media_actions;
        public static final int normal = R.id.normal;
        public static final int notification_background = R.id.notification_background;
        public static final int notification_main_column = R.id.notification_main_column;
        public static final int notification_main_column_container = R.id.notification_main_column_container;
        public static final int right_icon = R.id.right_icon;
        public static final int right_side = R.id.right_side;
        public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
        public static final int tag_transition_group = R.id.tag_transition_group;
        public static final int text = R.id.text;
        public static final int text2 = R.id.text2;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
    }

    /**
     * Dimension ids. The picker reads them with Resources.getDimensionPixelSize, which converts
     * the stored dimension to a whole number of pixels for the current display.
     */
    public static final class DimenIds {
        /**
         * Passed as the height to the dialog window's setLayout in onCreateView, but only when
         * arguments were set, as newInstance does. For example, a 400dp value on a display with
         * density 2.0 yields 800 pixels.
         */
        public static final int cp_dialog_height = R.dimen.cp_dialog_height;
        /**
         * Width for the same setLayout call. Each of the two dimensions is read separately, so
         * changing one resource leaves the other untouched.
         */
        public static final int cp_dialog_width  = R.dimen.cp_dialog_width;

        /**
         * The compat_ and notification_ dimension ids follow in alphabetical order, with the same
         * name on both sides of each line.
         */
        public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;
        public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = R.dimen.notification_action_text_size;
        public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;
        public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
        public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = R.dimen.notification_subtext_size;
        public static final int notification_top_pad = R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;
    }

        /**
         * Drawable ids. The flag entries are plain int ids, the same type
         * OnCountrySelectedListener receives as flagDrawableResID.
         */
        public static final class DrawableIds {
            /**
             * The 254 flag_ entries run from flag_ac to flag_zw in alphabetical order. Each is
             * named flag_ followed by two lowercase letters, matching its R.drawable name exactly.
             */
            public static final int flag_ac = R.drawable.flag_ac;
            public static final int flag_ad = R.drawable.flag_ad;
            public static final int flag_ae = R.drawable.flag_ae;
            public static final int flag_af = R.drawable.flag_af;
            public static final int flag_ag = R.drawable.flag_ag;
            public static final int flag_ai = R.drawable.flag_ai;
            public static final int flag_al = R.drawable.flag_al;
            public static final int flag_am = R.drawable.flag_am;
            public static final int flag_an = R.drawable.flag_an;
            public static final int flag_ao = R.drawable.flag_ao;
            public static final int flag_aq = R.drawable.flag_aq;
            public static final int flag_ar = R.drawable.flag_ar;
            public static final int flag_as = R.drawable.flag_as;
            public static final int flag_at = R.drawable.flag_at;
            public static final int flag_au = R.drawable.flag_au;
            public static final int flag_aw = R.drawable.flag_aw;
            public static final int flag_ax = R.drawable.flag_ax;
            public static final int flag_az = R.drawable.flag_az;
            public static final int flag_ba = R.drawable.flag_ba;
            public static final int flag_bb = R.drawable.flag_bb;
            public static final int flag_bd = R.drawable.flag_bd;
            public static final int flag_be = R.drawable.flag_be;
            public static final int flag_bf = R.drawable.flag_bf;
            public static final int flag_bg = R.drawable.flag_bg;
            public static final int flag_bh = R.drawable.flag_bh;
            public static final int flag_bi = R.drawable.flag_bi;
            public static final int flag_bj = R.drawable.flag_bj;
            public static final int flag_bl = R.drawable.flag_bl;
            public static final int flag_bm = R.drawable.flag_bm;
            public static final int flag_bn = R.drawable.flag_bn;
            public static final int flag_bo = R.drawable.flag_bo;
            public static final int flag_bq = R.drawable.flag_bq;
            public static final int flag_br = R.drawable.flag_br;
            public static final int flag_bs = R.drawable.flag_bs;
            public static final int flag_bt = R.drawable.flag_bt;
            public static final int flag_bv = R.drawable.flag_bv;
            public static final int flag_bw = R.drawable.flag_bw;
            public static final int flag_by = R.drawable.flag_by;
            public static final int flag_bz = R.drawable.flag_bz;
            public static final int flag_ca = R.drawable.flag_ca;
            public static final int flag_cc = R.drawable.flag_cc;
            public static final int flag_cd = R.drawable.flag_cd;
            public static final int flag_cf = R.drawable.flag_cf;
            public static final int flag_cg = R.drawable.flag_cg;
            public static final int flag_ch = R.drawable.flag_ch;
            public static final int flag_ci = R.drawable.flag_ci;
            public static final int flag_ck = R.drawable.flag_ck;
            public static final int flag_cl = R.drawable.flag_cl;
            public static final int flag_cm = R.drawable.flag_cm;
            public static final int flag_cn = R.drawable.flag_cn;
            public static final int flag_co = R.drawable.flag_co;
            public static final int flag_cr = R.drawable.flag_cr;
            public static final int flag_cu = R.drawable.flag_cu;
            public static final int flag_cv = R.drawable.flag_cv;
            public static final int flag_cw = R.drawable.flag_cw;
            public static final int flag_cx = R.drawable.flag_cx;
            public static final int flag_cy = R.drawable.flag_cy;
            public static final int flag_cz = R.drawable.flag_cz;
            public static final int flag_de = R.drawable.flag_de;
            public static final int flag_dj = R.drawable.flag_dj;
            public static final int flag_dk = R.drawable.flag_dk;
            public static final int flag_dm = R.drawable.flag_dm;
            /**
             * The flag_ prefix keeps this a legal Java identifier, even though do alone is a
             * keyword.
             */
            public static final int flag_do = R.drawable.flag_do;
            public static final int flag_dz = R.drawable.flag_dz;
            public static final int flag_ec = R.drawable.flag_ec;
            public static final int flag_ee = R.drawable.flag_ee;
            public static final int flag_eg = R.drawable.flag_eg;
            public static final int flag_eh = R.drawable.flag_eh;
            public static final int flag_er = R.drawable.flag_er;
            public static final int flag_es = R.drawable.flag_es;
            public static final int flag_et = R.drawable.flag_et;
            public static final int flag_fi = R.drawable.flag_fi;
            public static final int flag_fj = R.drawable.flag_fj;
            public static final int flag_fk = R.drawable.flag_fk;
            public static final int flag_fm = R.drawable.flag_fm;
            public static final int flag_fo = R.drawable.flag_fo;
            public static final int flag_fr = R.drawable.flag_fr;
            public static final int flag_fx = R.drawable.flag_fx;
            public static final int flag_ga = R.drawable.flag_ga;
            public static final int flag_gb = R.drawable.flag_gb;
            public static final int flag_gd = R.drawable.flag_gd;
            public static final int flag_ge = R.drawable.flag_ge;
            public static final int flag_gf = R.drawable.flag_gf;
            public static final int flag_gg = R.drawable.flag_gg;
            public static final int flag_gh = R.drawable.flag_gh;
            public static final int flag_gi = R.drawable.flag_gi;
            public static final int flag_gl = R.drawable.flag_gl;
            public static final int flag_gm = R.drawable.flag_gm;
            public static final int flag_gn = R.drawable.flag_gn;
            public static final int flag_gp = R.drawable.flag_gp;
            public static final int flag_gq = R.drawable.flag_gq;
            public static final int flag_gr = R.drawable.flag_gr;
            public static final int flag_gs = R.drawable.flag_gs;
            public static final int flag_gt = R.drawable.flag_gt;
            public static final int flag_gu = R.drawable.flag_gu;
            public static final int flag_gw = R.drawable.flag_gw;
            public static final int flag_gy = R.drawable.flag_gy;
            public static final int flag_hk = R.drawable.flag_hk;
            public static final int flag_hm = R.drawable.flag_hm;
            public static final int flag_hn = R.drawable.flag_hn;
            public static final int flag_hr = R.drawable.flag_hr;
            public static final int flag_ht = R.drawable.flag_ht;
            public static final int flag_hu = R.drawable.flag_hu;
            public static final int flag_id = R.drawable.flag_id;
            public static final int flag_ie = R.drawable.flag_ie;
            public static final int flag_il = R.drawable.flag_il;
            public static final int flag_im = R.drawable.flag_im;
            public static final int flag_in = R.drawable.flag_in;
            public static final int flag_io = R.drawable.flag_io;
            public static final int flag_iq = R.drawable.flag_iq;
            public static final int flag_ir = R.drawable.flag_ir;
            public static final int flag_is = R.drawable.flag_is;
            public static final int flag_it = R.drawable.flag_it;
            public static final int flag_je = R.drawable.flag_je;
            public static final int flag_jm = R.drawable.flag_jm;
            public static final int flag_jo = R.drawable.flag_jo;
            public static final int flag_jp = R.drawable.flag_jp;
            public static final int flag_ke = R.drawable.flag_ke;
            public static final int flag_kg = R.drawable.flag_kg;
            public static final int flag_kh = R.drawable.flag_kh;
            public static final int flag_ki = R.drawable.flag_ki;
            public static final int flag_km = R.drawable.flag_km;
            public static final int flag_kn = R.drawable.flag_kn;
            public static final int flag_kp = R.drawable.flag_kp;
            public static final int flag_kr = R.drawable.flag_kr;
            public static final int flag_kw = R.drawable.flag_kw;
            public static final int flag_ky = R.drawable.flag_ky;
            public static final int flag_kz = R.drawable.flag_kz;
            public static final int flag_la = R.drawable.flag_la;
            public static final int flag_lb = R.drawable.flag_lb;
            public static final int flag_lc = R.drawable.flag_lc;
            public static final int flag_li = R.drawable.flag_li;
            public static final int flag_lk = R.drawable.flag_lk;
            public static final int flag_lr = R.drawable.flag_lr;
            public static final int flag_ls = R.drawable.flag_ls;
            public static final int flag_lt = R.drawable.flag_lt;
            public static final int flag_lu = R.drawable.flag_lu;
            public static final int flag_lv = R.drawable.flag_lv;
            public static final int flag_ly = R.drawable.flag_ly;
            public static final int flag_ma = R.drawable.flag_ma;
            public static final int flag_mc = R.drawable.flag_mc;
            public static final int flag_md = R.drawable.flag_md;
            public static final int flag_me = R.drawable.flag_me;
            public static final int flag_mf = R.drawable.flag_mf;
            public static final int flag_mg = R.drawable.flag_mg;
            public static final int flag_mh = R.drawable.flag_mh;
            public static final int flag_mk = R.drawable.flag_mk;
            public static final int flag_ml = R.drawable.flag_ml;
            public static final int flag_mm = R.drawable.flag_mm;
            public static final int flag_mn = R.drawable.flag_mn;
            public static final int flag_mo = R.drawable.flag_mo;
            public static final int flag_mp = R.drawable.flag_mp;
            public static final int flag_mq = R.drawable.flag_mq;
            public static final int flag_mr = R.drawable.flag_mr;
            public static final int flag_ms = R.drawable.flag_ms;
            public static final int flag_mt = R.drawable.flag_mt;
            public static final int flag_mu = R.drawable.flag_mu;
            public static final int flag_mv = R.drawable.flag_mv;
            public static final int flag_mw = R.drawable.flag_mw;
            public static final int flag_mx = R.drawable.flag_mx;
            public static final int flag_my = R.drawable.flag_my;
            public static final int flag_mz = R.drawable.flag_mz;
            public static final int flag_na = R.drawable.flag_na;
            public static final int flag_nc = R.drawable.flag_nc;
            public static final int flag_ne = R.drawable.flag_ne;
            public static final int flag_nf = R.drawable.flag_nf;
            public static final int flag_ng = R.drawable.flag_ng;
            public static final int flag_ni = R.drawable.flag_ni;
            public static final int flag_nl = R.drawable.flag_nl;
            public static final int flag_no = R.drawable.flag_no;
            public static final int flag_np = R.drawable.flag_np;
            public static final int flag_nr = R.drawable.flag_nr;
            public static final int flag_nu = R.drawable.flag_nu;
            public static final int flag_nz = R.drawable.flag_nz;
            public static final int flag_om = R.drawable.flag_om;
            public static final int flag_pa = R.drawable.flag_pa;
            public static final int flag_pe = R.drawable.flag_pe;
            public static final int flag_pf = R.drawable.flag_pf;
            public static final int flag_pg = R.drawable.flag_pg;
            public static final int flag_ph = R.drawable.flag_ph;
            public static final int flag_pk = R.drawable.flag_pk;
            public static final int flag_pl = R.drawable.flag_pl;
            public static final int flag_pm = R.drawable.flag_pm;
            public static final int flag_pn = R.drawable.flag_pn;
            public static final int flag_pr = R.drawable.flag_pr;
            public static final int flag_ps = R.drawable.flag_ps;
            public static final int flag_pt = R.drawable.flag_pt;
            public static final int flag_pw = R.drawable.flag_pw;
            public static final int flag_py = R.drawable.flag_py;
            public static final int flag_qa = R.drawable.flag_qa;
            public static final int flag_re = R.drawable.flag_re;
            public static final int flag_ro = R.drawable.flag_ro;
            public static final int flag_rs = R.drawable.flag_rs;
            public static final int flag_ru = R.drawable.flag_ru;
            public static final int flag_rw = R.drawable.flag_rw;
            public static final int flag_sa = R.drawable.flag_sa;
            public static final int flag_sb = R.drawable.flag_sb;
            public static final int flag_sc = R.drawable.flag_sc;
            public static final int flag_sd = R.drawable.flag_sd;
            public static final int flag_se = R.drawable.flag_se;
            public static final int flag_sg = R.drawable.flag_sg;
            public static final int flag_sh = R.drawable.flag_sh;
            public static final int flag_si = R.drawable.flag_si;
            public static final int flag_sj = R.drawable.flag_sj;
            public static final int flag_sk = R.drawable.flag_sk;
            public static final int flag_sl = R.drawable.flag_sl;
            public static final int flag_sm = R.drawable.flag_sm;
            public static final int flag_sn = R.drawable.flag_sn;
            public static final int flag_so = R.drawable.flag_so;
            public static final int flag_sr = R.drawable.flag_sr;
            public static final int flag_ss = R.drawable.flag_ss;
            public static final int flag_st = R.drawable.flag_st;
            public static final int flag_sv = R.drawable.flag_sv;
            public static final int flag_sx = R.drawable.flag_sx;
            public static final int flag_sy = R.drawable.flag_sy;
            public static final int flag_sz = R.drawable.flag_sz;
            public static final int flag_tc = R.drawable.flag_tc;
            public static final int flag_td = R.drawable.flag_td;
            public static final int flag_tf = R.drawable.flag_tf;
            public static final int flag_tg = R.drawable.flag_tg;
            public static final int flag_th = R.drawable.flag_th;
            public static final int flag_tj = R.drawable.flag_tj;
            public static final int flag_tk = R.drawable.flag_tk;
            public static final int flag_tl = R.drawable.flag_tl;
            public static final int flag_tm = R.drawable.flag_tm;
            public static final int flag_tn = R.drawable.flag_tn;
            public static final int flag_to = R.drawable.flag_to;
            public static final int flag_tr = R.drawable.flag_tr;
            public static final int flag_tt = R.drawable.flag_tt;
            public static final int flag_tv = R.drawable.flag_tv;
            public static final int flag_tw = R.drawable.flag_tw;
            public static final int flag_tz = R.drawable.flag_tz;
            public static final int flag_ua = R.drawable.flag_ua;
            public static final int flag_ug = R.drawable.flag_ug;
            public static final int flag_um = R.drawable.flag_um;
            public static final int flag_us = R.drawable.flag_us;
            public static final int flag_uy = R.drawable.flag_uy;
            public static final int flag_uz = R.drawable.flag_uz;
            public static final int flag_va = R.drawable.flag_va;
            public static final int flag_vc = R.drawable.flag_vc;
            public static final int flag_ve = R.drawable.flag_ve;
            public static final int flag_vg = R.drawable.flag_vg;
            public static final int flag_vi = R.drawable.flag_vi;
            public static final int flag_vn = R.drawable.flag_vn;
            public static final int flag_vu = R.drawable.flag_vu;
            public static final int flag_wf = R.drawable.flag_wf;
            public static final int flag_ws = R.drawable.flag_ws;
            public static final int flag_xk = R.drawable.flag_xk;
            public static final int flag_ye = R.drawable.flag_ye;
            public static final int flag_yt = R.drawable.flag_yt;
            public static final int flag_yu = R.drawable.flag_yu;
            public static final int flag_za = R.drawable.flag_za;
            public static final int flag_zm = R.drawable.flag_zm;
            public static final int flag_zw = R.drawable.flag_zw;
            /**
             * The only entry in this first block without the flag_ prefix; it sorts after flag_zw
             * alphabetically.
             */
            public static final int ic_search = R.drawable.ic_search;

            /**
             * The notification_ drawables form a separate alphabetical block, copied from
             * R.drawable one to one.
             */
            public static final int notification_action_background = R.drawable.notification_action_background;
            public static final int notification_bg = R.drawable.notification_bg;
            public static final int notification_bg_low = R.drawable.notification_bg_low;
            public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
            public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
            public static final int notification_bg_normal = R.drawable.notification_bg_normal;
            public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
            public static final int notification_icon_background = R.drawable.notification_icon_background;
            public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
            public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
            public static final int notification_tile_bg = R.drawable.notification_tile_bg;
            /**
             * Nested classes are static, so a caller reaches a field as
             * ResourceIds.DrawableIds.name without any instance, or as DrawableIds.name after
             * importing the nested class, as CountryPickerDialog does with LayoutIds, ViewIds and
             * DimenIds.
             */
            public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
        }
}
