/*
 * Response wrapper whose payload maps string keys to string values.
 */
package app.model

class StringMapResponse : ApiResponse<Map<String, String>>()
