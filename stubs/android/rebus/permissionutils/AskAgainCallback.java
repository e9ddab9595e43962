package rebus.permissionutils;

/**
 * Stand-in for the permission helper library's AskAgainCallback: called when the user denied a
 * permission and may be asked again; the app answers through the UserResponse.
 */
public interface AskAgainCallback {
    void showRequestPermission(UserResponse response);

    interface UserResponse {
        void result(boolean askAgain);
    }
}
