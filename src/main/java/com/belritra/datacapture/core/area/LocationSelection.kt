package com.belritra.datacapture.core.area

import com.belritra.datacapture.core.common.geometry.FloatWithUnit

/** The part of the frame, around its centre, that a capture mode takes barcodes from. */
sealed interface LocationSelection

/**
 * The interface is sealed, so these two are the only kinds and a when over them needs no else.
 */
class RadiusLocationSelection(val radius: FloatWithUnit) : LocationSelection

class RectangularLocationSelection(val width: FloatWithUnit, val height: FloatWithUnit) : LocationSelection
