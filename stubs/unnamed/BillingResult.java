// Part of the in-app billing client's stand-in (no store is reached here): a response code, 0 for
// success, and what happened.
package unnamed;

final class BillingResult {
    static final int OK = 0;
    static final int UNPAID = 1;
    static final int ERROR = 6;
    static final int NOT_OWNED = 8;

    final int response;
    final String message;

    BillingResult(final int response, final String message) {
        this.response = response;
        this.message = message;
    }

    boolean isSuccess() {
        return response == OK;
    }

    boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
