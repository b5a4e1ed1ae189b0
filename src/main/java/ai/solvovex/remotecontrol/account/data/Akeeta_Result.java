/*
 * Two-case result holder. Because the constructor is private, only the nested Success and Failure
 * classes can extend it. toString picks its format by checking which case the instance is.
 */
package ai.solvovex.remotecontrol.account.data;

public class Akeeta_Result<T> {

    private Akeeta_Result() {
    }

    @Override
    public String toString() {
        String result = "";
        if (this instanceof Akeeta_Result.Success) {
            Akeeta_Result.Success success = (Akeeta_Result.Success) this;
            // A null payload makes this call throw NullPointerException, and the same applies to a
            // null error below.
            result = "Success[data=" + success.getData().toString() + "]";
        } else if (this instanceof Akeeta_Result.Failure) {
            Akeeta_Result.Failure failure = (Akeeta_Result.Failure) this;
            result = "Failure[exception=" + failure.getError().toString() + "]";
        }
        return result;
    }

    /**
     * Extends the raw base type, so the generic parameter of the outer class is not carried
     * through.
     */
    public final static class Success<T> extends Akeeta_Result {
        private T data;

        public Success(T data) {
            super();
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public final static class Failure<T> extends Akeeta_Result {
        private T error;

        public Failure(T error) {
            super();
            this.error = error;
        }

        public T getError() {
            return error;
        }
    }

}
