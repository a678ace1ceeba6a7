/*
 * Defines the app's shared text styles as properties of one singleton object and maps three of
 * them into the Material Typography that AppTheme.widgetTheme installs. Each style sets only the
 * attributes it lists. Anything it leaves unset falls back to TextStyle defaults, or to the style
 * it is merged with.
 */
package ui.theme

import com.callato.timeclock.R

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

 object AppTypography {

    /**
     * headline, subtitle and body share spacing, weight and line height; they differ only in size
     * (17 vs 15 sp) and in which AppColors entry supplies the color.
     */
    val headline = TextStyle(
        color = AppColors.text,
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )

    val subtitle = TextStyle(
        color = AppColors.text,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )

    val body = TextStyle(
        color = AppColors.secondaryText,
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.Default,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )

    /**
     * Only color and size are set; weight, family and line height stay unspecified.
     */
    val label = TextStyle(
        color = AppColors.labelText,
        fontSize = 17.sp,
    )

    /**
     * caption and secondaryCaption hold identical values, as do footnote and secondaryFootnote.
     */
    val caption = TextStyle(
        color = Color(0xFFDAD8D8),
        fontSize = 15.sp,
        fontWeight = FontWeight(400),
        lineHeight = 20.sp,
    )

    val footnote = TextStyle(
        color = Color(0x80DAD8D8),
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        lineHeight = 20.sp,
    )

    val secondaryCaption = TextStyle(
        color = Color(0xFFDAD8D8),
        fontSize = 15.sp,
        fontWeight = FontWeight(400),
        lineHeight = 20.sp,
    )

    val secondaryFootnote = TextStyle(
        color = Color(0x80DAD8D8),
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        lineHeight = 20.sp,
    )

    /**
     * titleSemiBold and titleMedium are identical, both with weight 600.
     */
    val titleSemiBold = TextStyle(
        color = Color(0x80DAD8D8),
        fontSize = 15.sp,
        fontWeight = FontWeight(600),
        lineHeight = 22.5.sp,
    )

    val titleMedium = TextStyle(
        color = Color(0x80DAD8D8),
        fontSize = 15.sp,
        fontWeight = FontWeight(600),
        lineHeight = 22.5.sp,
    )

    val rightAlignedCaption = TextStyle(
        color = Color(0xFF28B43D),
        fontSize = 13.sp,
        fontWeight = FontWeight(400),
        lineHeight = 19.5.sp,
        textAlign = TextAlign.Right
    )

    /**
     * The only style here that uses a bundled font resource instead of FontFamily.Default.
     */
    val largeTitle = TextStyle(
        color = Color(0xFFDAD8D8),
        fontWeight = FontWeight(400),
        fontSize = 32.sp,
        fontFamily = FontFamily(Font(R.font.ios_tabbar_bold)),
        textAlign = TextAlign.Center,
    )

    /**
     * This must stay below the styles it uses, because object properties initialize in declaration
     * order; Typography slots that aren't passed keep their Material defaults.
     */
    val typography = Typography(
        titleLarge = headline,
        bodyLarge = subtitle,
        labelLarge = body,
    )

}
