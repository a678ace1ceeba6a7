/*
 * Draws a clock face with Compose: hour, colon and minute at 48 sp, lined up around a centred
 * colon, with the short weekday name under the colon. The live layouts also show a weather line
 * under the weekday. They observe the model's weather and location LiveData, rebuild the text in
 * an effect keyed on both values through writeCityWeatherText, and read the result from a
 * remembered state. The landscape preview reuses the portrait preview. Portrait content sits
 * between two weighted spacers, and landscape content uses fixed vertical padding instead.
 */
package app.clock.skin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.callato.timeclock.clock.skin2.ClockModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClockSkin5(id: String) : ClockSkinBase(id) {

    @Composable
    override fun previewPortrait(clockModel: ClockModel) {
        val context = LocalContext.current
        // "EE" gives the locale's short weekday name, such as "Mon" in English.
        val date = SimpleDateFormat("EE", Locale.getDefault()).format(Date())

        ConstraintLayout(
            modifier = Modifier,
        ) {
            // Every item hangs off the colon: the hour ends at its start, the minute begins at its
            // end, and the weekday sits below it.
            val (dateRef, timeHour, timeColon, timeMinute) = createRefs()

            Box(
                modifier = Modifier.constrainAs(timeHour) {
                    top.linkTo(parent.top)
                    // The hour's end is tied to the colon's start, so a wider hour text grows
                    // leftward and the colon stays centred.
                    end.linkTo(timeColon.start)
                },
            ) {
                // The hour and minute are formatted from Date() while composing, so they show the
                // time of this function's latest composition.
                Text(
                    text = SimpleDateFormat("HH", Locale.getDefault()).format(Date()),
                    fontSize = 48.sp,
                    lineHeight = 48.sp,
                    modifier = Modifier,
                )
            }

            Box(
                modifier = Modifier.constrainAs(timeColon) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
            ) {
                Text(
                    text = ":",
                    fontSize = 48.sp,
                    lineHeight = 48.sp,
                    modifier = Modifier,
                )
            }

            Box(
                modifier = Modifier.constrainAs(timeMinute) {
                    top.linkTo(parent.top)
                    start.linkTo(timeColon.end)
                },
            ) {
                Text(
                    text = SimpleDateFormat("mm", Locale.getDefault()).format(Date()),
                    fontSize = 48.sp,
                    lineHeight = 48.sp,
                    modifier = Modifier,
                )
            }

            Text(
                text = date,
                fontSize = 20.sp,
                lineHeight = 20.sp,
                color = Color.White,
                modifier = Modifier.constrainAs(dateRef, ConstrainToReference(timeColon)),
            )
        }
    }

    /**
     * The live portrait face has the same time row and weekday as the preview, plus the weather
     * line, placed inside a column with weighted spacers.
     */
    @Composable
    override fun contentPortrait(clockModel: ClockModel) {
        val context = LocalContext.current
        val date = SimpleDateFormat("EE", Locale.getDefault()).format(Date())

        // The weather state comes from weatherData and the location from locationData, so each
        // new emission re-keys the effect below. Both start as null, which leaves the weather line
        // empty.
        val weather = clockModel.weatherData.observeAsState(null)
        val location = clockModel.locationData.observeAsState(null)

        // remember keeps the weather text across recompositions, so it changes only when the
        // effect below writes to it.
        val weatherText = remember { mutableStateOf<String?>(null) }
        // Rebuild the weather line whenever the observed weather or location changes
        LaunchedEffect(weather.value, location.value) {
            // The effect reads the current state objects, so it sees the same values that keyed
            // it. A null in either value clears the text.
            writeCityWeatherText(location, weather, weatherText)
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The spacers share the column's spare height 75 to 170, so about 31% falls above the
            // clock and 69% below it.
            Spacer(modifier = Modifier.weight(75f))

            ConstraintLayout(
                modifier = Modifier,
            ) {
                val (weatherLineRef, dateRef, timeHour, timeColon, timeMinute) = createRefs()

                Box(
                    modifier = Modifier.constrainAs(timeHour) {
                        top.linkTo(parent.top)
                        end.linkTo(timeColon.start)
                    },
                ) {
                    Text(
                        text = SimpleDateFormat("HH", Locale.getDefault()).format(Date()),
                        fontSize = 48.sp,
                        lineHeight = 48.sp,
                        modifier = Modifier,
                    )
                }

                Box(
                    modifier = Modifier.constrainAs(timeColon) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    },
                ) {
                    Text(
                        text = ":",
                        fontSize = 48.sp,
                        lineHeight = 48.sp,
                        modifier = Modifier,
                    )
                }

                Box(
                    modifier = Modifier.constrainAs(timeMinute) {
                        top.linkTo(parent.top)
                        start.linkTo(timeColon.end)
                    },
                ) {
                    Text(
                        text = SimpleDateFormat("mm", Locale.getDefault()).format(Date()),
                        fontSize = 48.sp,
                        lineHeight = 48.sp,
                        modifier = Modifier,
                    )
                }

                Text(
                    text = date,
                    fontSize = 20.sp,
                    lineHeight = 20.sp,
                    color = Color.White,
                    modifier = Modifier.constrainAs(dateRef, ConstrainToReference(timeColon)),
                )

                // The weather line hangs under the weekday and is centred on the parent, not the
                // colon, so its own width decides its horizontal extent.
                Box(
                    modifier = Modifier.constrainAs(weatherLineRef) {
                        top.linkTo(dateRef.bottom)
                        centerHorizontallyTo(parent)
                    },
                ) {
                    Text(
                        text = weatherText.value ?: "",
                        fontSize = 20.sp,
                        color = Color.Yellow,
                        lineHeight = 20.sp,
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.weight(170f))
        }
    }

    /**
     * The landscape preview draws exactly what the portrait preview draws.
     */
    @Composable
    override fun previewLandscape(clockModel: ClockModel) {
        previewPortrait(clockModel)
    }

    /**
     * The landscape face uses fixed 30 dp top and bottom padding instead of weighted spacers, a 24
     * sp weekday, and a weather line with default text styling.
     */
    @Composable
    override fun contentLandscape(clockModel: ClockModel) {
        val context = LocalContext.current
        val date = SimpleDateFormat("EE", Locale.getDefault()).format(Date())

        val weather = clockModel.weatherData.observeAsState(null)
        val location = clockModel.locationData.observeAsState(null)

        val weatherText = remember { mutableStateOf<String?>(null) }
        // Rebuild the weather line whenever the observed weather or location changes
        LaunchedEffect(weather.value, location.value) {
            writeCityWeatherText(location, weather, weatherText)
        }

        ConstraintLayout(
            modifier = Modifier
                .padding(top = 30.dp, bottom = 30.dp),
        ) {
            val (weatherLineRef, dateDay, timeHour, timeColon, timeMinute) = createRefs()

            Box(
                modifier = Modifier.constrainAs(timeHour) {
                    top.linkTo(parent.top)
                    end.linkTo(timeColon.start)
                },
            ) {
                // These time texts set no lineHeight, unlike the portrait ones, so their height
                // follows the default text style.
                Text(
                    text = SimpleDateFormat("HH", Locale.getDefault()).format(Date()),
                    fontSize = 48.sp,
                    modifier = Modifier,
                )
            }

            Box(
                modifier = Modifier.constrainAs(timeColon) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
            ) {
                Text(
                    text = ":",
                    fontSize = 48.sp,
                    modifier = Modifier,
                )
            }

            Box(
                modifier = Modifier.constrainAs(timeMinute) {
                    top.linkTo(parent.top)
                    start.linkTo(timeColon.end)
                },
            ) {
                Text(
                    text = SimpleDateFormat("mm", Locale.getDefault()).format(Date()),
                    fontSize = 48.sp,
                    modifier = Modifier,
                )
            }

            Box(
                modifier = Modifier.constrainAs(dateDay, ConstrainToReference(timeColon)),
            ) {
                Text(
                    text = date,
                    fontSize = 24.sp,
                    lineHeight = 24.sp,
                    modifier = Modifier,
                )
            }

            Box(
                modifier = Modifier
                    .constrainAs(weatherLineRef) {
                        top.linkTo(dateDay.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .padding(horizontal = 5.dp),
            ) {
                Text(
                    text = weatherText.value ?: "",
                )
            }
        }
    }

}
