package app.clip.listeners.billing;

/**
 * Result of a billing call: the store's response code (0 is success) and a message.
 */
public class IabResult {

    public int response;

    public String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return this.response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + this.message + " (response: " + this.response + ")";
    }
}
