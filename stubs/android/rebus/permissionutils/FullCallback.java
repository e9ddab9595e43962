package rebus.permissionutils;

import java.util.ArrayList;

/**
 * Stand-in for the permission helper library's FullCallback: receives the answer to a request,
 * sorted into granted, denied, permanently denied and not found.
 */
public interface FullCallback {
    void result(ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied,
                ArrayList<PermissionEnum> permanentlyDenied, ArrayList<PermissionEnum> notFound);
}
