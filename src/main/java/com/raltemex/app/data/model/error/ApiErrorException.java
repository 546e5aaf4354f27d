/*
 * An exception that carries an ApiError and an HTTP status code, with accessors and a two-argument
 * constructor generated by Lombok.
 */
package com.raltemex.app.data.model.error;

import com.raltemex.app.data.model.api.ApiError;

import lombok.AllArgsConstructor;
import lombok.Data;

@Deprecated
@SuppressWarnings({"WeakerAccess", "unused"})
@Data
@AllArgsConstructor
public class ApiErrorException extends Exception {

    public ApiError apiError;
    private Integer httpCode;

}
