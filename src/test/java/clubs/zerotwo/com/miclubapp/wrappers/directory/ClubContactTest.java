/*
 * Checks how ClubContact turns the server's MostrarIcono and MostrarIconoEmail texts into the
 * phone and email icon flags.
 */
package clubs.zerotwo.com.miclubapp.wrappers.directory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClubContactTest {

    @Test
    public void iconFlagsFollowTheServersValues() throws Exception {
        // A lowercase "s" still counts as shown, so the comparison ignores case.
        ClubContact contact = new ObjectMapper().readValue("{\"MostrarIcono\":\"s\",\"MostrarIconoEmail\":\"N\"}", ClubContact.class);
        assertTrue(contact.isShowContactPhone());
        assertFalse(contact.isShowContactEmail());

        // With neither flag set, both icons report hidden.
        ClubContact withoutFlags = new ClubContact();
        assertFalse(withoutFlags.isShowContactPhone());
        assertFalse(withoutFlags.isShowContactEmail());
    }
}
