/*
 * Response wrapper whose payload is a plain list of strings.
 */
package app.model

class StringListResponse : ApiResponse<List<String>>()
