/*
 * Reads an OkHttp response body into memory once, then parses those bytes with Jackson into typed
 * data when asked. The caller gives the status, but it becomes CONNECTION_ERROR when the body
 * can't be read and SERIALIZER_ERROR when parsing fails. fillResponse and toApiResponse copy the
 * status after parsing, so either change reaches the typed result.
 */
package com.lorrafen.whispar.android.service.api;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.Response;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RawApiResponse extends BaseApiResponse {

    private static Logger LOG = LoggerFactory.getLogger(RawApiResponse.class);

    private ObjectMapper objectMapper;
    private byte[] bodyBytes;

    public RawApiResponse(ResponseStatus status, Response response, ObjectMapper objectMapper) {
        super(status);
        this.objectMapper = objectMapper;
        // A null response leaves bodyBytes null, so later parses return null and the given status
        // stands.
        if(response != null) {
            try {
                bodyBytes = response.body().bytes();
            } catch (IllegalStateException e) {
                LOG.error("Illegal state exception?!", e);
                this.status = ResponseStatus.CONNECTION_ERROR;
            } catch (IOException e) {
                LOG.info("Error reading response body", e);
                this.status = ResponseStatus.CONNECTION_ERROR;
            }
        }
    }

    /** Parses the currently saved body to a specific object type */
    final <U> U parseBody(Class<U> type) {
        U result = null;
        // Returns null without touching the status when the type is null or Void, or when there is
        // no body.
        if(type != null && !Void.class.equals(type) && bodyBytes != null) {
            long start = System.currentTimeMillis();
            try {
                result = objectMapper.readValue(bodyBytes, type);
            } catch (IOException e) {
                LOG.error("Error parsing response", e);
                this.status = ResponseStatus.SERIALIZER_ERROR;
            } finally {
                LOG.trace("Parsed in {}ms", System.currentTimeMillis() - start);
            }
        }
        return result;
    }

    /**
     * Fill the generic fields of a given ApiResponse object with data returned by the current
     * HTTP response.
     * @return The input ApiResponse object.
     */
    public final <ST, VT, T extends ApiResponse<ST, VT>> T fillResponse(T response) {
        // Only the branch that matches the status parses. parseBody runs before setResult reads
        // status, so a parse failure turns a SUCCESS into SERIALIZER_ERROR with null data.
        if(isSuccess()) {
            ST successData = parseBody(response.successType);
            response.setResult(status, successData, null);
        } else if(isValidationFailed()) {
            VT validationData = parseBody(response.validationType);
            response.setResult(status, null, validationData);
        } else {
            response.setResult(status, null, null);
        }
        return response;
    }

    /** Generates a response object of the requested type with the expected success data. */
    public final <ST> ApiResponse<ST, Void> toApiResponse(Class<ST> successType) {
        ST successData = null;
        Void validationData = null;
        if(isSuccess()) {
            successData = parseBody(successType);
        } else if(isValidationFailed()) {
            // Parsing as Void always returns null, so a validation body is never read here.
            validationData = parseBody(Void.class);
        }
        return new ApiResponse<ST, Void>(successType, Void.class, status, successData, validationData);
    }
}
