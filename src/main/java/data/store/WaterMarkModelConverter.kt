/*
 * Binds the JSON converter base to WaterMarkModel columns.
 */
package data.store

import com.melvenix.camera.watermark.model.WaterMarkModel

class WaterMarkModelConverter : JsonModelConvert<WaterMarkModel>(WaterMarkModel::class.java)
