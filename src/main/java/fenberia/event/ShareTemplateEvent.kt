/*
 * An effect carrying a goods share template together with the plain share URL.
 */
package fenberia.event

import app.effect3.Effect2
import com.meltatec.feature.commerce.domain.dto.goods.GoodsShareTemplate

class ShareTemplateEvent(
    val template: GoodsShareTemplate,
    val normalShareUrl: String
) : Effect2()
