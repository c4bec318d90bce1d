/*
 * Tests the selection logic of one ProductCharacteristics, a "checkbox" group named "Adiciones"
 * with a maximum of "2": the price total, the joined names, the JSON sent for the order, the
 * maximum check and the header text. JUnit creates a new test instance per method, so each test
 * starts from a freshly built characteristic.
 */
package clubs.zerotwo.com.miclubapp.wrappers.deliveries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductCharacteristicsTest {

    /**
     * The fifth argument is the maximum, kept as text in maxSelection, which the second test later
     * replaces.
     */
    private final ProductCharacteristics extras = new ProductCharacteristics("C9", "Adiciones", "checkbox", "S", "2", null);
    private final List<ProductCharacteristicValue> three = Arrays.asList(
            value("1", "Queso", "2500"), value("2", "Tocineta", "gratis"), value("3", "Salsa", "1000.5"));

    @Test
    public void selectionTotalAndJson() {
        // With nothing selected the total is 0.
        assertEquals(0, extras.getTotalCharacteristicsSelected(), 0);
        extras.valueSelected = three;
        // a price that is not a number counts 0
        assertEquals(3500.5, extras.getTotalCharacteristicsSelected(), 0);
        assertEquals("Queso,Tocineta,Salsa", extras.getCharacteristic());
        // Names and ids are each joined by commas in selection order, and the total is written as
        // text.
        assertEquals("{ \"IDCaracteristica\":\"C9\",\"Valores\":\"Queso,Tocineta,Salsa\",\"ValoresID\":\"1,2,3\",\"Total\":\"3500.5\"}",
                extras.getCharacteristicJson());
    }

    @Test
    public void maximumSelectionAndHeader() {
        extras.valueSelected = three;
        // Three selections exceed the maximum of 2, so the check fails; two selections pass.
        assertFalse(extras.maximunAllowedFields());
        extras.valueSelected = three.subList(0, 2);
        assertTrue(extras.maximunAllowedFields());
        assertEquals("Adiciones (Máximo 2)", extras.getHeaderName("Máximo"));

        // a maximum that is not a number means no maximum
        extras.maxSelection = "sin límite";
        extras.valueSelected = three;
        assertTrue(extras.maximunAllowedFields());
        assertEquals("Adiciones", extras.getHeaderName("Máximo"));
    }

    private static ProductCharacteristicValue value(String id, String name, String price) {
        ProductCharacteristicValue value = new ProductCharacteristicValue();
        value.id = id;
        value.name = name;
        value.valuecost = price;
        return value;
    }
}
