package com.qualafen.pelteria.data.api.error;

import java.util.Arrays;

public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 7416505008718870353L;
    private final int code;
    private final String[] errors;

    public ApiError(final int code, final String[] errors) {
        // The message lists the errors, so {"a", "b"} gives "[a, b]".
        super(Arrays.toString(errors));
        this.code = code;
        // errors must not be null. Both sides copy, so callers can't change the stored array.
        this.errors = Arrays.copyOf(errors, errors.length);
    }

    /**
     * An error known only by its status code, such as 600 for a blocked app version.
     */
    public ApiError(final int code) {
        this(code, new String[0]);
    }

    public int getCode() {
        return code;
    }

    public String[] getErrors() {
        return Arrays.copyOf(errors, errors.length);
    }
}
