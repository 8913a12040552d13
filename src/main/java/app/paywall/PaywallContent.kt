/*
 * Renders a product's bullets as a Compose function object that takes a Composer and change flags.
 * It skips its group when nothing changed and the composer is skipping; otherwise it passes e1_2.a
 * a composable lambda that draws BulletList for product.bullets, with the same skip check inside.
 */
package app.paywall

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.pridevex.android.domain.model.legacy.ProductData
import i0.e1_2
import kotlin.jvm.functions.Function2
import paywall.BulletList

class PaywallContent(val product: ProductData): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the change flags masked with 0b1011 equal 0b0010 and the
        // composer reports skipping. Otherwise the content is emitted.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            e1_2.a(
                null,
                null,
                null,
                composableLambda(composer, -819892409, true) { composer1: Composer, changed1: Int ->
                    if ((changed1 and 0b1011) != 0b0010 || !composer1.skipping)
                        BulletList(
                            product.bullets,
                            composer1,
                            8
                        )
                    else
                        composer1.skipToGroupEnd()
                },
                composer,
                3072,
                0b0111
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
