/*
 * Binds the response wrapper to a single advertisement payload.
 */
package app.model

class AdModelResponse : ApiResponse<AdModel>()
