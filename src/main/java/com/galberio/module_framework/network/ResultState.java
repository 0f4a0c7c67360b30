package com.galberio.module_framework.network;

/**
 * The outcome of a suspend call: Loading, Success with its data, or Error with the server's code and message.
 */
public abstract class ResultState<T> {

    public static final class Loading<T> extends ResultState<T> {
    }

    public static final class Success<T> extends ResultState<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public static final class Error<T> extends ResultState<T> {
        private final int code;
        private final String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
