/*
 * Lists the integer codes stored in MarkItemModel.type, which getValue and stringValue branch on
 * to render an item. The annotation is kept at runtime, and its companion holds the constants plus
 * isStyleItem, which groups the codes for alpha, theme color, text color and text size controls.
 * Below it, canExportType names the codes whose values may be exported, and the canExport
 * extension lets any Int be checked against that set.
 */
package com.melvenix.camera.watermark.model

@Retention(AnnotationRetention.RUNTIME)
annotation class MarkItemType {
    companion object {
        const val Input = 0
        const val Background = 1
        const val Date = 2
        const val Address = 3
        const val Image = 4
        const val Num = 5
        const val Jwd = 6
        const val Weather = 7
        const val Remark = 8
        const val Imprint = 9
        const val WeatherWithIcon = 10

        /**
         * 自定义行
         */
        const val AddCustom = 11

        /**
         * 地图
         */
        const val Map = 12
        /**
         * 透明度
         */
        const val Alpha = 13

        /**
         * 主题色
         */
        const val Color = 14
        /**
         * 透明度
         */
        const val SelectAlpha = 15
        /**
         * 选择主题色
         */
        const val ThemeColor = 16
        /**
         * 选择文字颜色
         */
        const val TextColor = 17

        /**
         * 主题标题
         */
        const val TitleTheme = 18

        /**
         * 工作照片数量
         */
        const val WorkPhotoNum = 19

        /**
         *车牌
         */
        const val Plate = 20

        /**
         * 标记图片
         */
        const val TagImage = 21

        /**
         * qrcode
         */
        const val QrCode = 22

        /**
         * 签名
         */
        const val Signature = 23

        /**
         * 垂直中轴线
         */
        const val PHOTO_LINE = 24

        /**
         * 属性按照key-value格式显示
         */
        const val KEY_VALUE_EDIT = 31

        /**
         * 选择图片
         */
        const val SELECT_IMAGE = 30

        /**
         * 用户名
         */
        const val USER_NAME = 29

        /**
         * 修改字体大小
         */
        const val TEXT_SIZE = 32

        /**
         * 快速标签
         */
        const val REMAEK_QUIKLY = 33

        /**
         * Code 25 is in MarkItemModel's notUseValueType, so such items always count as having a
         * value.
         */
        const val USER_CARD = 25

        /**
         * 透明度
         */
        const val SelectAlpha2 = 26

        /**
         * 型号
         */
        const val PHONE_MODEL = 27

        /**
         * 计算数值
         */
        const val MATH_NUM = 28

        /**
         * 处理当前属性，默认可作为样式设置
         */
        fun isStyleItem(type: Int): Boolean {
            // True for codes 15, 26, 16, 17 and 32.
            return type == SelectAlpha||type == SelectAlpha2 || type == ThemeColor ||
                    type == TextColor || type == TEXT_SIZE
        }
    }
}

/**
 * 可导出的属性类型
 */
val canExportType: Set<Int> = setOf(
    MarkItemType.Input,
    MarkItemType.Date,
    MarkItemType.Address,
    MarkItemType.Num,
    MarkItemType.Jwd,
    MarkItemType.Weather,
    MarkItemType.Remark,
    MarkItemType.AddCustom,
    MarkItemType.WorkPhotoNum
)

/**
 * Checks membership in canExportType, so 6.canExport is true and 12.canExport is false.
 */
val Int.canExport: Boolean
    get() = canExportType.contains(this)
