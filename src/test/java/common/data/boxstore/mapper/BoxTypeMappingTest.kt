package common.data.boxstore.mapper

import common.data.boxstore.entity.Box
import common.domain.box.model.BoxModel
import fr.evlevel.android.fbxosapi.api.entity.BoardName
import org.junit.Assert.assertEquals
import org.junit.Test

class BoxTypeMappingTest {
    @Test
    fun storedVariantTellsTheAnniversaryV9Apart() {
        // the variant written for a type reads back as the same type
        listOf(BoxModel.Type.V9, BoxModel.Type.V9_ANNIVERSARY).forEach { type ->
            val stored = Box("id", null, null, BoxModelToVariant()(type))
            assertEquals(type, BoxTypeToDomain(stored, BoardName.v9))
        }
        // only v9 boards read the variant; no board name is UNKNOWN
        val anniversary = Box("id", null, null, Box.Variant.ANNIVERSARY)
        assertEquals(BoxModel.Type.V8_ILIAD, BoxTypeToDomain(anniversary, BoardName.v8_ild))
        assertEquals(BoxModel.Type.V9, BoxTypeToDomain(null, BoardName.v9))
        assertEquals(BoxModel.Type.UNKNOWN, BoxTypeToDomain(anniversary, null))
    }
}
