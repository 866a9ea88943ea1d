/*
 * Two functions that resolve default arguments and forward them, with repacked change flags, to
 * GiftClickFunction.ImageLayout. Each first records, per parameter, whether its value changed
 * since the last composition, then either skips or runs its body. A run computes defaults on a
 * first pass and keeps them on restarts, which set bit 0 of changed. The two differ in where the
 * arrangement and alignment land among ImageLayout's arguments and in the boolean passed fourth. A
 * restart lambda registered at the end re-invokes the same function.
 */
package ui

import align.ItemAlignment
import androidx.compose.ui.Modifier
import decay.GoodsLikeRepository
import fling.PainterState
import fling.ScrollFling
import overscroll.DeliveryContentRenderer
import app.ui2.PreviewCampaignListener
import androidx.compose.runtime.Composer
import spacing.ColumnScope2
import spacing.FixedPadding
import spacing.ItemArrangement
import androidx.compose.runtime.updateChangedFlags

fun ImageContent(
    modifier: Modifier?,
    state: ListScrollState?,
    layout: ColumnScope2?,
    vertical: ItemArrangement.Vertical?,
    horizontal: ItemAlignment.ComposeHolder?,
    startActivityIntent: ScrollFling?,
    existing: Boolean,
    settings: DeliveryContentRenderer?,
    scrollToItemFn: (MarketNewGoodsClickCoroutine) -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int,
) {
    // A null composer throws here; the restart group opened now is closed by endRestartGroup on
    // every path, so no early return may go between them.
    @Suppress("NAME_SHADOWING")
    val composer = composer!!.startRestartGroup(53695811)
    // Vars let defaults replace the arguments, and the restart lambda captures these vars, so a
    // restart receives the resolved values rather than the originals.
    var modifier = modifier
    var state = state
    var layout = layout
    var vertical = vertical
    var horizontal = horizontal
    var startActivityIntent = startActivityIntent
    var existing = existing
    var settings = settings
    // Changed-flag bookkeeping: three bits per parameter slot
    var flags = changed
    // Each parameter owns a three-bit slot above bit 0: 0x2 records an unchanged value, 0x4 a
    // changed one, and a defaulted modifier gets 0x6 without comparison; slots the caller already
    // filled stay as passed.
    if (default and 1 != 0) {
        flags = flags or 0x6
    } else if (changed and 0x6 == 0) {
        flags = flags or if (composer.changed(modifier)) 0x4 else 0x2
    }
    if (changed and 0x30 == 0) {
        // A defaulted state is not compared, since its value is only created below, and is
        // recorded with the unchanged code 0x10.
        flags = flags or if (default and 2 == 0 && composer.changed(state)) 0x20 else 0x10
    }
    if (default and 4 != 0) {
        flags = flags or 0x180
    } else if (changed and 0x180 == 0) {
        flags = flags or if (composer.changed(layout)) 0x100 else 0x80
    }
    // This slot and 0x30000 (196608) below get fixed codes with no comparison; horizontal itself
    // is never compared.
    flags = flags or 0xC00
    if (changed and 0x6000 == 0) {
        flags = flags or if (default and 16 == 0 && composer.changed(vertical)) 0x4000 else 0x2000
    }
    flags = flags or 196608
    if (changed and 0x180000 == 0) {
        flags = flags or if (default and 64 == 0 && composer.changed(startActivityIntent)) 0x100000 else 0x80000
    }
    if (default and 128 != 0) {
        flags = flags or 0xC00000
    } else if (changed and 0xC00000 == 0) {
        flags = flags or if (composer.changed(existing)) 0x800000 else 0x400000
    }
    // settings is never compared; an unset slot is marked unchanged, and the whole slot is cleared
    // again before forwarding.
    if (changed and 0x6000000 == 0) {
        flags = flags or 0x2000000
    }
    if (changed and 0x30000000 == 0) {
        // changedInstance compares the lambda by identity rather than by equals.
        flags = flags or if (composer.changedInstance(scrollToItemFn)) 0x20000000 else 0x10000000
    }
    // The second argument is false only when bit 0 is clear and every slot has its lowest bit set,
    // as 0x2 and 0x6 do and 0x4 does not; all slots unchanged gives exactly 0x12492492, while a
    // changed modifier turns the low byte 0x92 into 0x90.
    if (!composer.shouldExecute(flags and 1, flags and 0x12492493 != 0x12492492)) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // On a restart with valid stored defaults the defaults group is skipped and the parameters
        // keep what the lambda passed; the same slots are cleared as in the other branch.
        if (changed and 1 != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if (default and 2 != 0) {
                flags = flags and 0x70.inv()
            }
            if (default and 16 != 0) {
                flags = flags and 0xE000.inv()
            }
            if (default and 64 != 0) {
                flags = flags and 0x380000.inv()
            }
            flags = flags and 0xE000000.inv()
        } else {
            if (default and 1 != 0) {
                modifier = Modifier
            }
            if (default and 2 != 0) {
                state = ListScrollStates.rememberState(0, composer, 0, 0x3)
                flags = flags and 0x70.inv()
            }
            if (default and 4 != 0) {
                layout = FixedPadding(0.0f, 0.0f, 0.0f, 0.0f)
            }
            if (default and 16 != 0) {
                flags = flags and 0xE000.inv()
                vertical = ItemArrangement.Top
            }
            // A new PainterState is built only when the density differs from the last run or
            // nothing is stored yet; these calls must stay in this order, since remembered slots
            // are matched by call position.
            if (default and 64 != 0) {
                val decay = GoodsLikeRepository.density(composer)
                val key = composer.changed(decay)
                var it = composer.rememberedValue()
                if (key || it === Composer.ComposerCompanion.ComposerEmpty) {
                    it = PainterState(decay)
                    composer.updateRememberedValue(it)
                }
                startActivityIntent = it as PainterState
                flags = flags and 0x380000.inv()
            }
            if (default and 128 != 0) {
                existing = true
            }
            // settings is replaced whatever the caller passed, except on the restart path above.
            settings = PreviewCampaignListener.rememberRenderer(composer)
            // The alignment always takes the default when defaults are applied
            horizontal = ItemAlignment.AlignmentCompanion.defaultVertical
            flags = flags and 0xE000000.inv()
        }
        composer.endDefaults()
        // Shifting by 3 moves a slot down one position, so startActivityIntent's 0x100000 becomes
        // 0x20000; the second word carries vertical's slot in bits 1-3 and scrollToItemFn's in
        // 0x1C00.
        val shifted = flags shr 3
        GiftClickFunction.ImageLayout(
            modifier,
            state,
            layout,
            true,
            startActivityIntent,
            existing,
            settings,
            horizontal,
            vertical,
            null,
            null,
            scrollToItemFn,
            composer,
            (flags and 0xE) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1C00) or (0x70000 and shifted) or (shifted and 0x380000) or ((flags shl 12) and 0x70000000),
            ((flags shr 12) and 0xE) or ((flags shr 18) and 0x1C00),
            6400,
        )
    }
    // No restart scope means nothing to register; otherwise the lambda re-enters with bit 0 set,
    // so it takes the restart branch.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { updatedComposer, _ ->
            ImageContent(modifier, state, layout, vertical, horizontal, startActivityIntent, existing, settings, scrollToItemFn, updatedComposer, androidx.compose.runtime.updateChangedFlags(changed or 0x1), default)
            Unit
        }
    }
}

/**
 * Same flow as ImageContent, except that vertical is compared and defaulted through bit 32 and
 * existing, not the alignment, is forced during defaults.
 */
fun ImageContentAlt(
    modifier: Modifier?,
    state: ListScrollState?,
    layout: ColumnScope2?,
    horizontal: ItemArrangement.Horizontal?,
    vertical: ItemAlignment.VerticalHolder?,
    startActivityIntent: ScrollFling?,
    existing: Boolean,
    settings: DeliveryContentRenderer?,
    scrollToItemFn: (MarketNewGoodsClickCoroutine) -> Unit,
    composer: Composer?,
    changed: Int,
    default: Int,
) {
    @Suppress("NAME_SHADOWING")
    val composer = composer!!.startRestartGroup(-1884325601)
    var modifier = modifier
    var state = state
    var layout = layout
    var horizontal = horizontal
    var vertical = vertical
    var startActivityIntent = startActivityIntent
    var existing = existing
    var settings = settings
    // Changed-flag bookkeeping: three bits per parameter slot
    var flags = changed
    if (default and 1 != 0) {
        flags = flags or 0x6
    } else if (changed and 0x6 == 0) {
        flags = flags or if (composer.changed(modifier)) 0x4 else 0x2
    }
    if (changed and 0x30 == 0) {
        flags = flags or if (default and 2 == 0 && composer.changed(state)) 0x20 else 0x10
    }
    if (default and 4 != 0) {
        flags = flags or 0x180
    } else if (changed and 0x180 == 0) {
        flags = flags or if (composer.changed(layout)) 0x100 else 0x80
    }
    flags = flags or 0xC00
    if (changed and 0x6000 == 0) {
        flags = flags or if (default and 16 == 0 && composer.changed(horizontal)) 0x4000 else 0x2000
    }
    // A defaulted vertical gets 0x30000 without comparison; otherwise it is compared like the
    // others.
    if (default and 32 != 0) {
        flags = flags or 0x30000
    } else if (changed and 0x30000 == 0) {
        flags = flags or if (composer.changed(vertical)) 0x20000 else 0x10000
    }
    if (changed and 0x180000 == 0) {
        flags = flags or if (default and 64 == 0 && composer.changed(startActivityIntent)) 0x100000 else 0x80000
    }
    // existing is not compared; its slot is fixed and the defaults pass overwrites it.
    flags = flags or 0xC00000
    if (changed and 0x6000000 == 0) {
        flags = flags or 0x2000000
    }
    if (changed and 0x30000000 == 0) {
        flags = flags or if (composer.changedInstance(scrollToItemFn)) 0x20000000 else 0x10000000
    }
    if (!composer.shouldExecute(flags and 1, flags and 0x12492493 != 0x12492492)) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if (changed and 1 != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if (default and 2 != 0) {
                flags = flags and 0x70.inv()
            }
            if (default and 16 != 0) {
                flags = flags and 0xE000.inv()
            }
            if (default and 64 != 0) {
                flags = flags and 0x380000.inv()
            }
            flags = flags and 0xE000000.inv()
        } else {
            if (default and 1 != 0) {
                modifier = Modifier
            }
            if (default and 2 != 0) {
                state = ListScrollStates.rememberState(0, composer, 0, 0x3)
                flags = flags and 0x70.inv()
            }
            if (default and 4 != 0) {
                layout = FixedPadding(0.0f, 0.0f, 0.0f, 0.0f)
            }
            if (default and 16 != 0) {
                flags = flags and 0xE000.inv()
                horizontal = ItemArrangement.Start
            }
            if (default and 32 != 0) {
                vertical = ItemAlignment.AlignmentCompanion.defaultHorizontal
            }
            if (default and 64 != 0) {
                val decay = GoodsLikeRepository.density(composer)
                val key = composer.changed(decay)
                var it = composer.rememberedValue()
                if (key || it === Composer.ComposerCompanion.ComposerEmpty) {
                    it = PainterState(decay)
                    composer.updateRememberedValue(it)
                }
                startActivityIntent = it as PainterState
                flags = flags and 0x380000.inv()
            }
            settings = PreviewCampaignListener.rememberRenderer(composer)
            // The flag is always enabled when defaults are applied
            existing = true
            flags = flags and 0xE000000.inv()
        }
        composer.endDefaults()
        // false replaces true, the arrangement and alignment move after the two nulls, and the
        // second word now takes vertical's 0x70000 slot as 0x70 and horizontal's 0xE000 slot as
        // 0x380.
        val shifted = flags shr 3
        GiftClickFunction.ImageLayout(
            modifier,
            state,
            layout,
            false,
            startActivityIntent,
            existing,
            settings,
            null,
            null,
            vertical,
            horizontal,
            scrollToItemFn,
            composer,
            (flags and 0xE) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1C00) or (0x70000 and shifted) or (shifted and 0x380000),
            ((flags shr 12) and 0x70) or ((flags shr 6) and 0x380) or ((flags shr 18) and 0x1C00),
            1792,
        )
    }
    // As in ImageContent, the restart sets bit 0 so stored defaults are reused.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = { updatedComposer, _ ->
            ImageContentAlt(modifier, state, layout, horizontal, vertical, startActivityIntent, existing, settings, scrollToItemFn, updatedComposer, androidx.compose.runtime.updateChangedFlags(changed or 0x1), default)
            Unit
        }
    }
}
