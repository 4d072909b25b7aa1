package com.lorrafen.whispar.android.service.api;

import com.lorrafen.whispar.android.exception.AppRuntimeException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Typed response object. The actual body data is parsed into either successData or
 * validationData, depending on whether the request was successful or a validation error occurred.
 * Use status to keep track of whether there is valid data inside one of those two objects.
 *
 * ST = type of successData
 * VT = type of validationData
 *
 * The no-argument constructor reads the generic types via reflection, so it must be called
 * from a direct (e.g. anonymous) subclass of ApiResponse.
 */
public class ApiResponse<ST, VT> extends BaseApiResponse {

    public ST successData;
    public VT validationData;

    Class<ST> successType;
    Class<VT> validationType;

    /**
     * The generic types are read from the direct superclass. This works for new ApiResponse<User,
     * Errors>() {}. Plain new ApiResponse<...>() throws ClassCastException because its superclass
     * is not parameterized. A deeper subclass throws AppRuntimeException. Parameterized type
     * arguments such as List<X> fail the Class cast.
     */
    public ApiResponse() {
        ParameterizedType superType = (ParameterizedType) getClass().getGenericSuperclass();
        Class<?> rawSuper = (Class<?>)superType.getRawType();
        if(!rawSuper.equals(ApiResponse.class)){
            throw new AppRuntimeException("Raw super class must be ApiResponse, but was: " + rawSuper);
        }
        Type[] params = superType.getActualTypeArguments();

        this.successType = (Class<ST>)params[0];
        this.validationType = (Class<VT>)params[1];
    }

    public ApiResponse(Class<ST> successType, Class<VT> validationType, ResponseStatus status, ST successData, VT validationErrorData) {
        this.successType = successType;
        this.validationType = validationType;
        setResult(status, successData, validationErrorData);
    }

    /**
     * Replaces all three fields together, so any data from an earlier status is dropped.
     */
    public final void setResult(ResponseStatus status, ST successData, VT validationErrorData) {
        this.status = status;
        this.successData = successData;
        this.validationData = validationErrorData;
    }

    @Override
    public String toString() {
        com.google.common.base.MoreObjects.ToStringHelper helper =  com.google.common.base.MoreObjects.toStringHelper(this).add("type", status);
        // Validation data appears only for VALIDATION_FAILED.
        if(isValidationFailed()) {
            helper.add("validationFailedResponse", validationData);
        }
        return helper.toString();
    }
}
