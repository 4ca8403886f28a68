/*
 * Response wrapper whose payload is a single string.
 */
package app.model

class StringResponse : ApiResponse<String>()
