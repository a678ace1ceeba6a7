/*
 * Shows a white, rounded notice card with a title, an explanatory message and one full-width
 * button that calls onConfirm. It holds no state of its own.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PromptDialogContent(onConfirm: () -> Unit) {
    Column(
        modifier = Modifier
            .background(Color.White, shape = RoundedCornerShape(15.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = "提示", color = Color.Black, fontSize = 18.sp)

        Spacer(modifier = Modifier.height(15.dp))

        // trimIndent removes the shared leading indentation and the blank first and last lines of
        // the raw string, so only the message paragraph is shown.
        Text(text = """
            若你不想接受程序化广告服务，你可点击相关按钮进行关闭管理。若你选择关闭，你看到的广告数量不会减少，但本产品将不再向你展示程序化广告，你看到的广告将可能与你的偏好相关度降低。
        """.trimIndent(), color = Color.Black, fontSize = 14.sp)

        Spacer(modifier = Modifier.height(15.dp))

        // The button is the only way this content reports back, so anything such as closing the
        // dialog must happen in the caller's onConfirm.
        Button(modifier = Modifier.fillMaxWidth(), onClick = { onConfirm() }) {
            Text(text = "我知道了")
        }
    }
}
