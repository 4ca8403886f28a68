/*
 * Response wrapper whose payload is a list of search result items.
 */
package app.model

class BrandSearchItemResponse : ApiResponse<List<BrandSearchItem>>()
