/*
 * Response wrapper whose payload is a list of network image records.
 */
package app.model

class BrandNetworkImageResponse : ApiResponse<List<BrandNetworkImage>>()
