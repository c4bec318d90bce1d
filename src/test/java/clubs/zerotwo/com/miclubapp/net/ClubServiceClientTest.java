/*
 * Calls ClubServiceClient over HTTP against a ClubServerStub and checks the lists, fields and
 * recorded posts that client-data.json decides. Each test uses one ClubTextDetailActivity_ as the
 * Android context and a client obtained through ClubServiceClient_.getInstance_. Posting calls are
 * checked through server.records(action), which the assertions read as the recorded requests for
 * that action, in order. The error-path tests point the club.server.url property at a bare HTTP
 * server or a closed port, or restart the server on an edited copy of the data file. In each of
 * those cases a client is obtained only after the change.
 */
package clubs.zerotwo.com.miclubapp.net;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import clubs.zerotwo.com.miclubapp.ClubServerTest;
import clubs.zerotwo.com.miclubapp.activities.aknowledge.ClubTextDetailActivity_;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import stubs.clubserver.ClubServerStub;

/**
 * The client's calls against the stand-in over HTTP, one test per group of calls, each
 * checking what src/test/resources/client-data.json decides; then the client's error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubServiceClientTest extends ClubServerTest {

    /**
     * Context passed to most client calls; labels.json is also written under its files directory.
     */
    private Activity a;
    /**
     * Replaced by restartWith, so tests that restart the server must use this field and not an
     * earlier reference.
     */
    private ClubServiceClient c;

    @Override
    protected File dataFile() {
        // restartWith reads this same path, so an override here also changes which text is
        // replaced.
        return new File("src/test/resources/client-data.json");
    }

    @Before
    public void createClient() {
        // The activity is fully set up so the client receives a working context.
        a = Robolectric.buildActivity(ClubTextDetailActivity_.class).setup().get();
        c = ClubServiceClient_.getInstance_(a);
    }

    @Test
    public void sessionAndMember() throws Exception {
        assertEquals("Carlos Pérez", c.getInfoMember(a, "2001").memberName);
        assertNotNull(clubContext().getToken()); // asked by the first call
        assertEquals("Ana Gómez", ((ClubMember) c.recoverPassword(a, "ana").data).memberName);
        assertEquals("Sesión cerrada", c.closeSession(a, "S").data);
    }

    @Test
    public void clubParametersAndModules() throws Exception {
        assertEquals(1, c.getSectionContent(a, "sections", "1001").size());
        c.getLabelsApp(a);
        // getLabelsApp writes the labels to a file instead of returning them, so the test reads
        // labels.json back from the files directory.
        String labels = new String(Files.readAllBytes(new File(a.getFilesDir(), "labels.json").toPath()), UTF_8);
        assertTrue(labels.contains("Entrar al club"));
        assertEquals(1, c.getSubModules(a, "M7").size());
        assertNotNull(c.getWebViewModuleInfo(a, "1001", "M7"));
    }

    @Test
    public void notifications() throws Exception {
        // Sign-in runs first here, unlike the other groups.
        signInAs("1001", "Ana Gómez");
        assertEquals(2, c.getNotificationsUser(a, "1001").size());
        List<ClubLocalNotification> local = c.getLocalNotification(a, "2024-05-01");
        assertEquals("N2", local.get(1).id);
        // Reuses the two notifications just fetched, so the posted ids are the ones the data file
        // listed.
        c.postLocalNotifications(a, local);
        Map<String, Object> flags = server.records("getFlagsAction").get(0);
        // The ids arrive as one bracketed, comma-separated text, with no quotes or spaces.
        assertEquals("[N1,N2]", flags.get("IDNotificacion"));
        assertEquals("1001", flags.get("IDSocio"));
        assertTrue(c.isUserChangedPhoto(a, "1001"));
    }

    @Test
    public void content() throws Exception {
        // getNews, like the delivery, FAQ and movility calls, takes no activity argument.
        assertEquals(1, c.getNews("news", "S5", "SECTION_USER_ID").size());
        assertEquals(1, c.getEvents("S5", "1001", "2024-05-01").size());
        assertEquals(2, c.getContactComments(a, "C3").size());
        assertEquals(1, c.getSchedule(a, "2024-05-01", "2024-05-31").size());
    }

    @Test
    public void reservations() throws Exception {
        assertEquals(2, c.getDates(a, "E1", "1001", "2024-05-01", "T1").size());
        assertEquals(3, c.getHoursElementService(a, "2024-05-01", "08:00", "12:00", "E1").size());
        // An element with no hours yields an empty list, not null.
        assertTrue(c.getHoursElementService(a, "2024-05-01", "08:00", "12:00", "E9").isEmpty());
        assertEquals(1, c.getReservationById(a, "1001", "R2").size());
        assertTrue(c.isUserValidableForAdd(a, "2001", "2024-05-01", "08:00"));
    }

    @Test
    public void guestsAndAccess() throws Exception {
        assertEquals(1, c.getMemberGuests(a, "1001").size());
        assertEquals(1, c.getHistoryGuestV2(a, "2024-05-01", "CC55").size());
        assertNotNull(c.getAccessParameters(a));
        assertNotNull(c.searchGuest(a, "TAG9", "1001"));
    }

    @Test
    public void handicap() throws Exception {
        assertEquals(1, c.getHandicapUserCode(a, "F77").size());
        assertEquals(2, c.getHandicapGames(a, "CL1", "F77").size());
        assertNotNull(c.getFedegolfCard(a, "1001"));
    }

    @Test
    public void deliveries() throws Exception {
        assertEquals(1, c.getDeliveryHours("getDeliveryHours1", "R1", "Domicilio").size());
        assertEquals("Pedido cancelado", c.deleteDelivery("P5", "1001", "Tarde", "1001").data);
    }

    @Test
    public void hotel() throws Exception {
        assertNotNull(c.getConfigHotel(a));
        assertEquals(1, c.getRoomsAvalaible(a, "2024-05-01", "2024-05-03", "1001").data.size());
        assertEquals(1, c.getHotelMemberReservations(a, "1001", "H2").size());
        // form() puts "action" first, then the one field, so the server can tell which action the
        // post is for.
        c.sendPostHotelResAction(a, form("setHotelReservation", "Habitacion", "204"));
        assertEquals("204", server.records("setHotelReservation").get(0).get("Habitacion"));
    }

    @Test
    public void payments() throws Exception {
        ClubServerResponse unpaid = c.validatePayReservation(a, "cvv", "R2");
        // Payment validation reports an unpaid result through status false in a returned response
        // and does not throw, unlike the status-false calls in the error-path tests.
        assertFalse(unpaid.status);
        assertEquals("El pago aún no ha sido confirmado", unpaid.message);
        assertFalse(c.validatePayEvent(a, "cvv", "EV1").status);
        assertFalse(c.validatePayDelivery("P5", "30000", "cvv", "1").status);
        ClubServerResponse saved = c.sendPostPayAction(a, form("payReservation", "IDReserva", "R2"));
        assertEquals("Información guardada correctamente", saved.message);
        assertEquals("R2", server.records("payReservation").get(0).get("IDReserva"));
    }

    @Test
    public void pqrs() throws Exception {
        assertEquals(2, c.getPQRsTypes(a).size());
        assertNotNull(c.getPQRById(a, "1001", "P2", "memberPqrs"));
        assertEquals(2, c.getPQRs(a, "1001", "memberPqrs").size());
    }

    @Test
    public void billing() throws Exception {
        assertNotNull(c.getUserBillings(a, "Factura", "2024-01-01", "1001"));
        assertNotNull(c.getBillingDetail(a, "Factura", "F2", "C1"));
    }

    @Test
    public void exchanges() throws Exception {
        assertEquals(3, c.getClubesExchanges(a).size());
        assertEquals(1, c.getExchangesMember(a, "2001").size());
    }

    @Test
    public void school() throws Exception {
        assertEquals(2, c.getStudents(a, "1001").size());
        assertEquals(1, c.getAuthsSchoolMember(a, "1001").size());
        assertEquals("Clave válida", c.validatePwd(a, "4321", "1001").data);
    }

    @Test
    public void classifieds() throws Exception {
        assertEquals(2, c.getCategoriesClassified(a).size());
        assertEquals(1, c.getClassifieds(a, "K1", "", "", "1").size());
        assertNotNull(c.getClasifiedConfiguration(a, "1001"));
    }

    @Test
    public void benefits() throws Exception {
        assertEquals(2, c.getCategoriesBenefit(a, "1001").size());
        assertEquals(1, c.getBenefits(a, "B1", "1001", "2024-05-01", "2024-05-31").size());
    }

    @Test
    public void missingObjects() throws Exception {
        assertNotNull(c.getMissingObjConfiguration(a, "1001"));
        assertEquals(1, c.getMissingObj(a, "", "Socio", "O2", "").size());
        assertEquals(1, c.getMemberMissingRequests(a, "1001").size());
    }

    @Test
    public void jobs() throws Exception {
        assertNotNull(c.getJobObjConfiguration(a, "1001"));
        assertEquals(2, c.getJobsUser(a, "1001").size());
    }

    @Test
    public void documents() throws Exception {
        assertEquals(1, c.getPersonalDocuments(a, "1001").size());
        assertEquals(2, c.getTypeDocuments(a, "S5", "1001", 1).size());
    }

    @Test
    public void doors() throws Exception {
        assertEquals(2, c.getDoors(a, "1001").size());
    }

    @Test
    public void vehiclesAndParking() throws Exception {
        assertEquals(1, c.getVehicles(a, "1001").size());
        assertNotNull(c.getParkingConfig(a));
        assertEquals(2, c.getVehiclesMember(a, "1001").size());
    }

    @Test
    public void pollsAndVotings() throws Exception {
        assertEquals(1, c.getPollsUser(a, "1001", "getPolls").size());
        assertNotNull(c.getConfigVoting(a, "V1"));
        assertEquals(2, c.getScorePoll(a, "U1").size());
    }

    @Test
    public void diagnosis() throws Exception {
        assertEquals(1, c.getDiagnosic(a, "1001").size());
    }

    @Test
    public void contactRegister() throws Exception {
        assertNotNull(c.getConfigContactRegister("CR1"));
    }

    @Test
    public void workingTools() throws Exception {
        assertEquals(3, c.getWorkingTools(a, "1001").size());
    }

    @Test
    public void routes() throws Exception {
        assertEquals(1, c.getRoutes(a, "2024-06-01", "2024-06-30").size());
        assertEquals(1, c.getPersonsRoute(a, "2024-05-01", "2024-05-31").size());
    }

    @Test
    public void faq() throws Exception {
        assertNotNull(c.getConfigFaqs("1001"));
        assertEquals(2, c.getCategoriesFaq("1001").size());
        assertEquals(1, c.getFaqQuestions("Q1", "pago", "1001").size());
    }

    @Test
    public void movility() throws Exception {
        assertEquals(1, c.getMovility("P1").size());
    }

    @Test
    public void acknowledgements() throws Exception {
        assertEquals(2, c.getAcknowledgeGroups("2024-05-01").size());
    }

    @Test
    public void newsConfig() throws Exception {
        assertNotNull(c.getConfigNews(a, "1001"));
    }

    // ---- error paths

    @Test
    public void statusFalseGivesServerDataExceptionWithTheServersMessage() {
        Exception e = assertThrows(ClubServiceClient.ServerDataException.class, () -> c.getClubAreas(a));
        // getClubAreas prefixes the server's message with "Error del servidor: ", while
        // getSystemParameters passes the message through unchanged; both throw ServerDataException
        // on status false.
        assertEquals("Error del servidor: Acción no disponible: clubAreas", e.getMessage());
        e = assertThrows(ClubServiceClient.ServerDataException.class, () -> c.getSystemParameters(a, null));
        assertEquals("Acción no disponible: splash", e.getMessage());
    }

    @Test
    public void emptyBodyGivesNull() throws Exception {
        // Port 0 lets the system pick a free loopback port; the handler answers 200 with a length
        // of -1, which makes HttpServer send no body.
        HttpServer raw = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        raw.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        raw.start();
        try {
            System.setProperty("club.server.url", "http://127.0.0.1:" + raw.getAddress().getPort() + "/");
            // A token is set beforehand so the only request this server sees is the news call.
            clubContext().setToken("issued-before");
            assertNull(ClubServiceClient_.getInstance_(a).getNews("news", "S5", "1001"));
        } finally {
            // Stopping inside finally frees the port even when an assertion fails.
            raw.stop(0);
        }
    }

    @Test
    public void unparsableBodyGivesNull() throws Exception {
        assertNull(c.getRestaurants()); // the data file answers a text where a list is expected
    }

    /**
     * Spring's RestTemplate wraps the refused connection's IOException in its unchecked
     * ResourceAccessException, which the client's last catch turns into TimeOutException.
     */
    @Test
    public void noServerGivesTimeOutException() throws Exception {
        int port;
        // Binding to port 0 and closing the socket at once leaves a port that nothing listens on,
        // so the client's connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty("club.server.url", "http://127.0.0.1:" + port + "/");
        ClubServiceClient offline = ClubServiceClient_.getInstance_(a);
        assertThrows(ClubServiceClient.TimeOutException.class, () -> offline.getMailTypes(a));
    }

    @Test
    public void refusedTokenGivesUnauthorized() throws Exception {
        // After the data file's "clave-appclub" becomes "otra-clave", the next call is expected to
        // fail with ServerDataException and the text "Unathorized".
        restartWith("clave-appclub", "otra-clave");
        Exception e = assertThrows(ClubServiceClient.ServerDataException.class, () -> c.getMailTypes(a));
        assertEquals("Unathorized", e.getMessage());
    }

    /**
     * LinkedMultiValueMap keeps insertion order, so the action stays the first field sent.
     */
    private static MultiValueMap<String, Object> form(String action, String name, String value) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", action);
        form.add(name, value);
        return form;
    }

    /** Restarts the stand-in on a copy of the data file with one text replaced, and a new client. */
    private void restartWith(String text, String replacement) throws IOException {
        String json = new String(Files.readAllBytes(dataFile().toPath()), UTF_8);
        // Fails at once if the text is absent, since replace would otherwise leave the file
        // unchanged and the test would run on the original data.
        assertTrue(json.contains(text));
        File copy = File.createTempFile("client-data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), json.replace(text, replacement).getBytes(UTF_8));
        server.stop();
        // Port 0 starts the new server on any free port; its url then goes into club.server.url.
        server = ClubServerStub.start(0, copy);
        System.setProperty("club.server.url", server.url());
        // Clearing the token makes the next call ask the restarted server for a new one.
        clubContext().setToken(null);
        c = ClubServiceClient_.getInstance_(a);
    }
}
