/*
 * Accumulates styled text in one SpannableStringBuilder and shows it on a TextView. into stores
 * the target view, then build runs a caller lambda and afterwards sets the builder as the view's
 * text. Inside that lambda each configure call overwrites the shared style fields with its
 * arguments and calls applySpans. applySpans appends the text and covers only the newly appended
 * range with one span per set attribute; fields left at -1, empty or null add no span. appendSpace
 * adds a spacer line, and applySpans repeats it after each new-line piece once hasSpace is set.
 */
package app.ui.span

import android.graphics.BlurMaskFilter
import android.graphics.BlurMaskFilter.Blur.NORMAL
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.MaskFilterSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

import androidx.annotation.Px

import com.gd.icloser.util.span.KtxTypefaceSpan

/**
 * Builds a [SpannableStringBuilder] piece by piece, styling each appended part with its own spans,
 * and sets the result on a [TextView].
 */
class KtxSpanBuilder internal constructor() {
    /**
     * Created lazily and shared by every append, so all pieces end up in one text that build hands
     * to the view.
     */
    val builder by lazy { SpannableStringBuilder() }
    /**
     * Must be set through into before build, and before any configure with a clickSpan, because
     * applySpans reads it there and reading a lateinit before assignment throws.
     */
    lateinit var mTextView: TextView

    /**
     * Appended after a piece when isNewLine is true, and after the space marker, so those pieces'
     * spans also cover the separator.
     */
    val lineSeparator = System.getProperty("line.separator")
    var text: CharSequence = ""
    /**
     * For this and the other Int and Float attributes below, -1 means unset and applySpans skips
     * that span; a color int equal to -1 (0xFFFFFFFF) therefore adds no color span.
     */
    var textSize: Int = -1
    var isDp: Boolean = true
    var fontFamily: String = ""
    var fontProportion: Float = -1f
    var xFontProportion: Float = -1f
    var lineHeight: Int = -1
    var foregroundColor: Int = -1
    var backgroundColor: Int = -1
    var alignment: Layout.Alignment? = null
    /**
     * spaceWidth and hasSpace are written only by appendSpace; configure does not touch them, so
     * they carry over to every later piece.
     */
    var spaceWidth: Int = -1
    var hasSpace: Boolean = false
    var isNewLine: Boolean = true

    // Bullet Span

    var bulletColor: Int = -1
    var bulletGapWidth: Int = LegacyQuoteSpan.DEFAULTS.standardGapWidth()
    var bulletRadius: Int = LegacyBulletSpan.DEFAULTS.standardBulletRadius()

    // Quote Span

    var quoteColor: Int = -1
    var quoteGapWidth: Int = LegacyQuoteSpan.DEFAULTS.standardGapWidth()
    var quoteStripeWidth: Int = LegacyQuoteSpan.DEFAULTS.standardStripeWidth()

    // Leading margin attributes

    var leadingMarginFirst = 0
    var leadingMarginRest = 0

    // Text style

    var isItalic = false
    var isBold = false
    var isBoldAndItalic = false
    var isStrikethrough = false
    var isUnderline = false
    var isSuperscript = false
    var isSubscript = false

    var clickSpan: ClickableSpan? = null
    var url: String? = null
    var customTypeFace: Typeface? = null

    // Blur mask attributes

    var blurRadius = -1f
    var blurStyle = NORMAL

    /**
     * Exclusive on both ends, so text appended later at the end of the builder does not extend the
     * spans of earlier pieces.
     */
    var spanFlags = SPAN_EXCLUSIVE_EXCLUSIVE

    /**
     * Appends a "[space]" line, given a fixed width when [spaceWidth] is not negative.
     */
    fun appendSpace(@Px spaceWidth: Int, hasSpace: Boolean = false) = text.run {
        // Overwrites the text field, so after this call it holds the marker instead of the last
        // configured piece.
        text = "[space]$lineSeparator"
        val startIndex = builder.length
        builder.append(text)
        val endIndex = builder.length
        this@KtxSpanBuilder.spaceWidth = spaceWidth
        this@KtxSpanBuilder.hasSpace = hasSpace
        // A negative width leaves the marker unstyled; INCLUSIVE_EXCLUSIVE lets text inserted at
        // the marker's start join the span.
        if (spaceWidth > -1) {
            builder.setSpan(FixedWidthSpan(this@KtxSpanBuilder.spaceWidth), startIndex, endIndex, SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Runs the configuration lambda on this builder and only afterwards assigns the finished text
     * to the view, so every piece appended inside func is shown in one assignment.
     */
    internal fun build(func: KtxSpanBuilder.() -> Unit): KtxSpanBuilder {
        func()
        mTextView.text = builder
        return this
    }

    internal fun into(view: TextView): KtxSpanBuilder {
        mTextView = view
        return this
    }

    /**
     * Replaces every style field with the given arguments, which default to unset, so attributes
     * do not leak from one piece to the next; it then appends the piece through applySpans.
     * Example: configure("Hi", isNewLine = true, isBold = true) with a "\n" separator appends
     * three characters and one bold StyleSpan over all three.
     */
    internal fun configure(
        text: CharSequence,
        isNewLine: Boolean = false,
        textSize: Int = -1,
        fontFamily: String = "",
        customTypeFace: Typeface? = null,
        isDp: Boolean = true,
        fontProportion: Float = -1f,
        xFontProportion: Float = -1f,
        lineHeight: Int = -1,
        foregroundColor: Int = -1,
        backgroundColor: Int = -1,
        alignment: Layout.Alignment? = null,
        isBold: Boolean = false,
        isStrikethrough: Boolean = false,
        isUnderline: Boolean = false,
        isItalic: Boolean = false,
        isBoldAndItalic: Boolean = false,
        isSuperscript: Boolean = false,
        isSubscript: Boolean = false,
        first: Int = 0,
        rest: Int = 0,
        quoteColor: Int = -1,
        quoteStripeWidth: Int = LegacyQuoteSpan.DEFAULTS.standardStripeWidth(),
        quoteGapWidth: Int = LegacyQuoteSpan.DEFAULTS.standardGapWidth(),
        bulletColor: Int = -1,
        bulletRadius: Int = LegacyBulletSpan.DEFAULTS.standardBulletRadius(),
        bulletGapWidth: Int = LegacyQuoteSpan.DEFAULTS.standardGapWidth(),
        clickSpan: ClickableSpan? = null,
        url: String? = null,
        blurRadius: Float = -1f,
        blurStyle: BlurMaskFilter.Blur = NORMAL
    ): KtxSpanBuilder {
        this.text = "$text${if (isNewLine) lineSeparator else ""}"
        this.textSize = textSize
        this.fontFamily = fontFamily
        this.customTypeFace = customTypeFace
        this.isDp = isDp
        this.fontProportion = fontProportion
        this.xFontProportion = xFontProportion
        this.lineHeight = lineHeight
        this.foregroundColor = foregroundColor
        this.backgroundColor = backgroundColor
        this.alignment = alignment
        this.leadingMarginFirst = first
        this.leadingMarginRest = rest
        this.quoteColor = quoteColor
        this.quoteStripeWidth = quoteStripeWidth
        this.quoteGapWidth = quoteGapWidth
        this.bulletColor = bulletColor
        this.bulletRadius = bulletRadius
        this.bulletGapWidth = bulletGapWidth
        this.clickSpan = clickSpan
        this.url = url
        this.blurRadius = blurRadius
        this.blurStyle = blurStyle
        this.isBold = isBold
        this.isItalic = isItalic
        this.isBoldAndItalic = isBoldAndItalic
        this.isStrikethrough = isStrikethrough
        this.isUnderline = isUnderline
        this.isSuperscript = isSuperscript
        this.isSubscript = isSubscript
        this.isNewLine = isNewLine
        applySpans()
        return this
    }

    fun applySpans() {
        // Empty text appends nothing and adds no spans, and no trailing space line is added
        // either.
        if (text.isEmpty()) return

        // The range [startIndex, endIndex) holds only the newly appended text; with 5 characters
        // already present and "Hi\n" appended, the spans cover 5 to 8.
        val startIndex = builder.length
        builder.append(text)
        val endIndex = builder.length

        alignment?.let {
            builder.setSpan(AlignmentSpan.Standard(it), startIndex, endIndex, spanFlags)
        }

        // A ClickableSpan only receives taps when the view has a movement method; an existing
        // method is kept, otherwise LinkMovementMethod is installed.
        clickSpan?.let { clickSpan ->
            if( mTextView.movementMethod == null ) {
                mTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            builder.setSpan(clickSpan, startIndex, endIndex, spanFlags)
        }

        url?.let {
            val urlSpan = URLSpan(it)
            builder.setSpan(urlSpan, startIndex, endIndex, spanFlags)
        }

        // isDp selects density-independent units for the size, otherwise the value is taken as
        // pixels.
        if (textSize != -1) {
            builder.setSpan(
                AbsoluteSizeSpan(textSize, isDp),
                startIndex, endIndex, spanFlags
            )
        }

        if (fontFamily.isNotEmpty()) {
            builder.setSpan(TypefaceSpan(fontFamily), startIndex, endIndex, spanFlags)
        }

        customTypeFace?.let { typeface ->
            val typefaceSpan = KtxTypefaceSpan(typeface)
            builder.setSpan(typefaceSpan, startIndex, endIndex, spanFlags)
        }

        if (fontProportion != -1f) {
            builder.setSpan(RelativeSizeSpan(fontProportion), startIndex, endIndex, spanFlags)
        }

        if (xFontProportion != -1f) {
            builder.setSpan(ScaleXSpan(xFontProportion), startIndex, endIndex, spanFlags)
        }

        if (lineHeight != -1) {
            builder.setSpan(
                FixedLineHeightSpan(lineHeight, 2),
                startIndex,
                endIndex,
                spanFlags
            )
        }

        if (foregroundColor != -1) {
            builder.setSpan(ForegroundColorSpan(foregroundColor), startIndex, endIndex, spanFlags)
        }

        if (backgroundColor != -1) {
            builder.setSpan(BackgroundColorSpan(backgroundColor), startIndex, endIndex, spanFlags)
        }

        // Added to every non-empty piece, even when both margins are 0.
        val leadingMarginSpan = LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest)
        builder.setSpan(leadingMarginSpan, startIndex, endIndex, spanFlags)

        if (quoteColor != -1) {
            // The constructors taking stripe width, gap width and bullet radius exist only from
            // API 28 (P); older versions use the Legacy classes with the same arguments.
            val quoteSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                QuoteSpan(quoteColor, quoteStripeWidth, quoteGapWidth)
            } else {
                LegacyQuoteSpan(quoteColor, quoteStripeWidth, quoteGapWidth)
            }
            builder.setSpan(quoteSpan, startIndex, endIndex, spanFlags)
        }

        if (bulletColor != -1) {
            val bulletSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BulletSpan(bulletGapWidth, bulletColor, bulletRadius)
            } else {
                LegacyBulletSpan(bulletGapWidth, bulletColor, bulletRadius)
            }
            builder.setSpan(bulletSpan, startIndex, endIndex, spanFlags)
        }

        if( blurRadius != -1f ) {
            val maskFilterSpan = MaskFilterSpan(BlurMaskFilter(blurRadius, blurStyle) )
            builder.setSpan( maskFilterSpan, startIndex, endIndex, spanFlags )
        }

        // Each style flag adds its own StyleSpan. With isBold and isItalic both set, the two spans
        // render combined, and isBoldAndItalic adds a further BOLD_ITALIC span.
        if (isBold) {
            builder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, spanFlags)
        }
        if (isItalic) {
            builder.setSpan(StyleSpan(Typeface.ITALIC), startIndex, endIndex, spanFlags)
        }
        if( isBoldAndItalic ) {
            builder.setSpan(StyleSpan(Typeface.BOLD_ITALIC), startIndex, endIndex, spanFlags)
        }

        if (isStrikethrough) {
            builder.setSpan(StrikethroughSpan(), startIndex, endIndex, spanFlags)
        }

        if (isUnderline) {
            builder.setSpan(UnderlineSpan(), startIndex, endIndex, spanFlags)
        }

        if (isSuperscript) {
            builder.setSpan(SuperscriptSpan(), startIndex, endIndex, spanFlags)
        }

        if (isSubscript) {
            builder.setSpan(SubscriptSpan(), startIndex, endIndex, spanFlags)
        }

        // A spacer line follows a new-line piece only if an earlier appendSpace call left hasSpace
        // true, and it reuses that call's width.
        if (hasSpace && isNewLine) {
            appendSpace(spaceWidth, hasSpace)
        }
    }
}
