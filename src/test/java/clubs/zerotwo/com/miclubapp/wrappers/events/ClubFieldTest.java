/*
 * Tests ClubField, a form field that is read from server JSON and written back in several post
 * formats. The tests check the ten post methods, which each wrap the id and value under a
 * different id key. They also check the required and edit flags read from "S"/"N" texts, and a
 * round trip of the field through an Android Parcel.
 */
package clubs.zerotwo.com.miclubapp.wrappers.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClubFieldTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void eachPostFormHasItsOwnKeyAndReadsBackAsTheField() throws Exception {
        // The constructor takes id, name, type, required and the list of values; the list is null
        // here.
        ClubField field = new ClubField("7", "Placa", "text", "S", null);
        field.valueSelected = "ABC123";
        assertEquals("{ \"IDCampoFormularioEvento\":\"7\",\"Valor\":\"ABC123\"}", field.getDataPost());
        Set<String> keys = new HashSet<>();
        // All ten formats are read back through ClubField's own JSON mapping, so every id key must
        // map to id.
        for (String post : Arrays.asList(field.getDataPost(), field.getDataGuestPost(), field.getDataContractorPost(),
                field.getDataPollPost(), field.getDataExchangePost(), field.getProfileDataPost(), field.getAccesForm(),
                field.getWorkingToolsValues(), field.getRegisterContactValues(), field.getDeliveryForm())) {
            JsonNode node = mapper.readTree(post);
            keys.add(node.fieldNames().next());
            assertEquals("ABC123", node.get("Valor").asText());
            assertEquals(post, "7", mapper.readValue(post, ClubField.class).id);
        }
        // A count of 10 means no two formats share their first key.
        assertEquals(10, keys.size());
        // Quotes, a backslash and a newline must be escaped in getDeliveryForm for the JSON to
        // read back as the exact text.
        field.valueSelected = "Dijo \"sí\" \\ y\nsalió";
        assertEquals(field.valueSelected, mapper.readTree(field.getDeliveryForm()).get("Valor").asText());
        field.cleanData();
        // After cleanData the value is written as JSON null, not an empty text.
        assertTrue(mapper.readTree(field.getDeliveryForm()).get("Valor").isNull());
    }

    @Test
    public void requiredAndEditFlags() throws Exception {
        // The invited-guest id key maps to id, and a lowercase "s" for Obligatorio makes the field
        // required.
        ClubField field = mapper.readValue(
                "{\"IDCampoFormularioInvitado\":\"3\",\"Nombre\":\"Placa\",\"Tipo\":\"text\",\"Obligatorio\":\"s\"}", ClubField.class);
        assertEquals(Arrays.asList("3", "Placa", "text"), Arrays.asList(field.id, field.name, field.type));
        assertTrue(field.isRequired());
        // With no value for allowEdit, editing is off until it is set to "S".
        assertFalse(field.isAllowEdit());
        field.allowEdit = "S";
        assertTrue(field.isAllowEdit());
    }

    @Test
    public void travelsInAParcel() {
        ClubField field = new ClubField("7", "Color", "select", "S", "Rojo,Azul");
        field.valueSelected = "Azul";
        field.allowEdit = "N";
        Parcel parcel = Parcel.obtain();
        field.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading; otherwise reading starts past
        // the written data.
        parcel.setDataPosition(0);
        ClubField copy = (ClubField) ClubField.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("7", "Color", "select", "S", "Rojo,Azul", "Azul", "N"), Arrays.asList(
                copy.id, copy.name, copy.type, copy.required, copy.values, copy.valueSelected, copy.allowEdit));
    }
}
