/*
 * Implements ClubServiceRestPort with one Spring RestTemplate and a root URL string, both kept in
 * fields that every request reads at call time. Each GET method copies its arguments into a
 * HashMap keyed by argument name and appends its query template to rootUrl. RestTemplate.exchange
 * then fills the {name} placeholders from that map, sends the request, and the method returns the
 * reply body as a String. setServerPost instead sends its map as a form body to rootUrl.
 * setRootUrl has to run before the first request, and setRestTemplate swaps the template for all
 * later calls.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;

import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class ClubServiceRestPort_
    implements ClubServiceRestPort
{

    /**
     * Set to "" by the constructor. Request URLs are built by plain concatenation, so the root
     * must end where the query string starts. A root that already holds '?' gains a second one.
     */
    private String rootUrl;
    /**
     * Every method sends through this one template. Replacing it with setRestTemplate also drops
     * the converters added in the constructor unless the new template carries its own.
     */
    private RestTemplate restTemplate;

    public ClubServiceRestPort_(Context context) {
        // Until setRootUrl runs, a request URL is only the query template, with no scheme or host.
        rootUrl = "";
        restTemplate = new RestTemplate();
        // Appends the two converters named in the interface's @Rest annotation to the template's
        // list. The String converter reads each reply body as text, and the form converter writes
        // the MultiValueMap body of setServerPost.
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
    }

    @Override
    public String setServerPost(MultiValueMap<String, Object> data) {
        // No headers are set, so FormHttpMessageConverter picks the content type. It uses
        // application/x-www-form-urlencoded when every value is a String and multipart/form-data
        // otherwise.
        HttpHeaders httpHeaders = new HttpHeaders();
        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(data, httpHeaders);
        // concat("") leaves rootUrl unchanged, so the form goes to the root URL itself. getBody()
        // returns the reply text. With the default error handler, a 4xx or 5xx status throws
        // before any body is returned.
        return restTemplate.exchange(rootUrl.concat(""), HttpMethod.POST, requestEntity, String.class).getBody();
    }

    @Override
    public String cancelAutorizationAction(String action, String idClub, String idInvitation, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // A new map is built on every call. Its keys are the placeholder names of the template
        // below, not the query keys: "userId" fills the IDSocio slot.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idInvitation", idInvitation);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // RestTemplate replaces each {name} with the map value under that key and sends a GET with
        // no body, since the entity is null. With action "a" and idClub "5", the URL begins
        // rootUrl + "?action=a&IDClub=5". A placeholder without a key fails with
        // IllegalArgumentException before anything is sent.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDInvitacion={idInvitation}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String cancelGuestInvitationAction(String action, String idClub, String idInvitation, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys and template as cancelAutorizationAction. Only the action value the caller
        // passes tells the server which operation is meant.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idInvitation", idInvitation);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // getBody() is the raw reply text, and this method neither parses nor checks it. An error
        // status shows up as an exception from the template's error handler rather than as a
        // return value.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDInvitacion={idInvitation}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String deleteDelivery(String idReservation, String idMember, String keyParamWSUserId, String userId, String reason, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // No "action" key is needed, because the template writes action=deleteDelivery directly.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("idReservation", idReservation);
        urlVariables.put("idMember", idMember);
        // This value becomes a query key, not a value. With keyParamWSUserId "IDSocio" and userId
        // "9", "{keyParamWSUserId}={userId}" expands to "IDSocio=9".
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("userId", userId);
        urlVariables.put("reason", reason);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The expanded URL always starts with action=deleteDelivery&IDClub=..., then IDPedido from
        // idReservation and IDMiembro from idMember, then the call-time user key and Motivo from
        // reason.
        return restTemplate.exchange(rootUrl.concat("?action=deleteDelivery&IDClub={idClub}&IDPedido={idReservation}&IDMiembro={idMember}&{keyParamWSUserId}={userId}&Motivo={reason}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getActionDateHourAction(String action, String idClub, String date, String hourI, String hourF, String appVersion, String device, String typeApp, String tokenId) {
        // date, hourI and hourF are passed through as strings, so the date and hour format is
        // whatever the caller supplies.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("date", date);
        urlVariables.put("hourI", hourI);
        urlVariables.put("hourF", hourF);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Expands to Fecha, HoraInicio and HoraFin after IDClub. getGolfElements sends this exact
        // URL shape, so only the action value separates the two.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&HoraFin={hourF}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getActionDateHourActionWL(String action, String idClub, String typeAssistant, String typePerson, String numberPerson, String appVersion, String device, String typeApp, String tokenId, String haveTempo) {
        // Ten entries for the ten placeholders below. Each template variable appears exactly once.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("typeAssistant", typeAssistant);
        urlVariables.put("typePerson", typePerson);
        urlVariables.put("numberPerson", numberPerson);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // haveTempo is put last, like its argument. Map order plays no part: the template alone
        // places TieneTempo right after NumeroPersonas.
        urlVariables.put("haveTempo", haveTempo);
        // numberPerson is a String, so a count such as "3" goes out unchanged as NumeroPersonas=3.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&TipoAsistente={typeAssistant}&TipoPersona={typePerson}&NumeroPersonas={numberPerson}&TieneTempo={haveTempo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getBeneficiaries(String action, String idBeneficiary, String tipoRequest, String idClubBeneficiary, String idClub, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // The two club values are kept apart only by key: "idClub" fills IDClub and
        // "idClubBeneficiary" fills IDClubBeneficiario. Swapped arguments at a call site would not
        // be caught here.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idBeneficiary", idBeneficiary);
        urlVariables.put("tipoRequest", tipoRequest);
        urlVariables.put("idClubBeneficiary", idClubBeneficiary);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // In the URL, the beneficiary values come right after IDClub, even though idClub is the
        // fifth argument.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDBeneficiario={idBeneficiary}&TipoSolicitud={tipoRequest}&IDClubBeneficiario={idClubBeneficiary}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getBenefit(String action, String idClub, String userId, String idCategory, String startDate, String keyParamWSUserId, String endDate, String appVersion, String device, String typeApp, String tokenId) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userId", userId);
        urlVariables.put("idCategory", idCategory);
        urlVariables.put("startDate", startDate);
        // Put sixth, like its argument, but it expands first among the user values. With "IDSocio"
        // and userId "12", the URL holds "&IDSocio=12&IDCategoria=...".
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("endDate", endDate);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // FechaInicio and FechaFin are sent as given. Nothing compares them or checks that the
        // range is in order.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&IDCategoria={idCategory}&FechaInicio={startDate}&FechaFin={endDate}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getBrandFedeGolf(String action, String idClub, String codClub, String codField, String appVersion, String device, String typeApp, String tokenId) {
        // Eight entries fill the eight placeholders below. Leaving one out would make expansion
        // fail rather than send an empty value.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("codClub", codClub);
        urlVariables.put("codField", codField);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // codField, sent as CodigoCampo, is the only value that separates this URL from the one
        // getFieldFedeGolf builds.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoCampo={codField}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getClassified(String action, String idClub, String idService, String idCategory, String location, String pageNumber, String appVersion, String device, String typeApp, String tokenId) {
        // location and pageNumber are strings placed straight into the query. pageNumber "2" gives
        // Pagina=2.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idService", idService);
        urlVariables.put("idCategory", idCategory);
        urlVariables.put("location", location);
        urlVariables.put("pageNumber", pageNumber);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The order of the URL (IDServicio, IDCategoria, Ubicacion, Pagina) comes from the
        // template, not from the order of the puts.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDServicio={idService}&IDCategoria={idCategory}&Ubicacion={location}&Pagina={pageNumber}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getContactComments(String id, String action, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        // The map key is the short name "id", which matches the {id} placeholder that fills
        // IDContacto.
        urlVariables.put("id", id);
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // id is expanded after IDClub even though it is the first argument.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDContacto={id}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getDateInitEndMemberAction(String action, String idClub, String dateInit, String dateEnd, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // dateInit and dateEnd fill FechaInicio and FechaFin. The user goes under the fixed
        // IDSocio key, not a call-time key.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("dateInit", dateInit);
        urlVariables.put("dateEnd", dateEnd);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Expanded values are URI-encoded, so a date string containing a space goes out with %20
        // in its place.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&FechaInicio={dateInit}&FechaFin={dateEnd}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getDeliveryHoursAction(String action, String idOrderType, String idDelivery, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // idOrderType and idDelivery are put before idClub, matching the argument order. In the
        // URL both come after IDClub.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idOrderType", idOrderType);
        urlVariables.put("idDelivery", idDelivery);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // idDelivery fills IDRestaurante, the same key getServerActionDelivery uses for its
        // idDelivery argument.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDTipoPedido={idOrderType}&IDRestaurante={idDelivery}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getFaqQuestion(String action, String idClub, String search, String idCategory, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // search carries free text into Busqueda. URI encoding of the expanded value keeps spaces
        // out of the raw URL.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("search", search);
        urlVariables.put("idCategory", idCategory);
        // Supplies the query key for userId. With "IDSocio" and "4", the URL gets "&IDSocio=4"
        // after IDCategoria.
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Busqueda and IDCategoria precede the user key in the URL, while the four common values
        // close it as in every other GET.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Busqueda={search}&IDCategoria={idCategory}&{keyParamWSUserId}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getFieldFedeGolf(String action, String idClub, String codClub, String appVersion, String device, String typeApp, String tokenId) {
        // Seven entries: the action, the club, CodigoClub and the four common values.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("codClub", codClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // getBrandFedeGolf sends this same URL with CodigoCampo added after CodigoClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&CodigoClub={codClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getGolfElements(String action, String idClub, String date, String hourI, String hourF, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys as getActionDateHourAction: date, hourI and hourF.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("date", date);
        urlVariables.put("hourI", hourI);
        urlVariables.put("hourF", hourF);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The URL shape is identical to getActionDateHourAction's, so a change to one template
        // should be mirrored in the other.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&HoraFin={hourF}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getGuestDocument(String action, String idDocument, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // idDocument is put second, after action, and fills Documento.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idDocument", idDocument);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Documento follows IDClub in the URL regardless of the argument order.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Documento={idDocument}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHandicapDetailGamesAction(String action, String idClub, String codClub, String codFede, String idPartida, String appVersion, String device, String typeApp, String tokenId) {
        // idPartida is the one key not also present in getHandicapFedeGolf.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("codClub", codClub);
        urlVariables.put("codFede", codFede);
        urlVariables.put("idPartida", idPartida);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Expands CodigoClub, CodigoFederado and IDPartida in that order after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoFederado={codFede}&IDPartida={idPartida}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHandicapFedeGolf(String action, String idClub, String codClub, String codFede, String appVersion, String device, String typeApp, String tokenId) {
        // codClub and codFede fill CodigoClub and CodigoFederado.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("codClub", codClub);
        urlVariables.put("codFede", codFede);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The URL is identical to the one getListHandicapsAction builds, so only the action value
        // differs.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoFederado={codFede}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHandicapUserByCode(String action, String idClub, String code, String appVersion, String device, String typeApp, String tokenId) {
        // The map key "code" is what fills CodigoFederado here, unlike the "codFede" key of the
        // other handicap requests.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("code", code);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Only one lookup value, CodigoFederado, is sent beyond the club and the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&CodigoFederado={code}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHandicapUserByName(String action, String idClub, String userName, String appVersion, String device, String typeApp, String tokenId) {
        // userName fills Nombre and is URI-encoded when expanded.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userName", userName);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Nombre is the only lookup value in the URL besides the club.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Nombre={userName}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHistoryContractors(String document, String action, String date, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // document is put first and date third, matching the argument order used by all three
        // history methods.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("document", document);
        urlVariables.put("action", action);
        urlVariables.put("date", date);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Expands Documento then Fecha after IDClub. getHistoryGuestv1 and getHistoryGuestv2 build
        // the same URL shape.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Documento={document}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHistoryGuestv1(String document, String action, String date, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys as getHistoryContractors: document, action, date, idClub and the common
        // values.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("document", document);
        urlVariables.put("action", action);
        urlVariables.put("date", date);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The URL is identical to the one getHistoryContractors builds, so only the action value
        // tells the requests apart.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Documento={document}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHistoryGuestv2(String document, String action, String date, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys again as the other two history methods.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("document", document);
        urlVariables.put("action", action);
        urlVariables.put("date", date);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The third identical history URL. Changing a query key means changing all three
        // templates.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Documento={document}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHourElementAction(String action, String idClub, String date, String hourI, String hourF, String appVersion, String device, String typeApp, String tokenId, String keyParamWSUserId, String element) {
        // Eleven entries for eleven placeholders. keyParamWSUserId and element, the last two
        // arguments, are put last.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("date", date);
        urlVariables.put("hourI", hourI);
        urlVariables.put("hourF", hourF);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Here this value is not a key. It fills the fixed key ParametroUsuario, so "IDSocio"
        // would go out as ParametroUsuario=IDSocio.
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("element", element);
        // element fills IDElemento after ParametroUsuario. The hour window uses HoraInicio and
        // HoraFin as in getActionDateHourAction.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&HoraFin={hourF}&ParametroUsuario={keyParamWSUserId}&IDElemento={element}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getHourWithoutElementAction(String action, String idClub, String date, String hourI, String duration, String type, String appVersion, String device, String typeApp, String tokenId) {
        // duration and type replace the end hour and element of getHourElementAction.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("date", date);
        urlVariables.put("hourI", hourI);
        urlVariables.put("duration", duration);
        urlVariables.put("type", type);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Duracion and Tipo follow HoraInicio in the URL. Both are sent as the caller's strings.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&Duracion={duration}&Tipo={type}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getListHandicapsAction(String action, String idClub, String codClub, String codFede, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys as getHandicapFedeGolf.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("codClub", codClub);
        urlVariables.put("codFede", codFede);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The URL matches the one getHandicapFedeGolf builds, so the action alone selects the
        // request.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoFederado={codFede}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getMissingObj(String action, String idClub, String userType, String plateNo, String category, String keyParamWSUserId, String email, String appVersion, String device, String typeApp, String tokenId) {
        // Eleven entries. keyParamWSUserId is one of them, but it is a plain value here.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userType", userType);
        urlVariables.put("plateNo", plateNo);
        urlVariables.put("category", category);
        // Fills ParametroUsuario, not a call-time key, so the query key stays fixed whatever this
        // string holds.
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("email", email);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Order in the URL: TipoUsuario, Placa, IDCategoria, ParametroUsuario, Correo, then the
        // common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&TipoUsuario={userType}&Placa={plateNo}&IDCategoria={category}&ParametroUsuario={keyParamWSUserId}&Correo={email}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getModuleMemberInfo(String moduleId, String action, String idMember, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // moduleId is put first, matching its place as the first argument.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("moduleId", moduleId);
        urlVariables.put("action", action);
        // idMember fills IDSocio, the fixed user key, rather than a call-time key.
        urlVariables.put("idMember", idMember);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDModulo is expanded right after IDClub, ahead of IDSocio.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDModulo={moduleId}&IDSocio={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerAction(String action, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // Six entries, the fewest of any GET here: action, club and the four common values.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // With action "a" and idClub "5", the URL is rootUrl + "?action=a&IDClub=5&AppVersion=..."
        // followed by Dispositivo, TipoApp and TokenID.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerActionDelivery(String action, String idDelivery, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // idDelivery is put before idClub, as in the argument list.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idDelivery", idDelivery);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDRestaurante follows IDClub in the URL whatever the argument order.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDRestaurante={idDelivery}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerActionIDElement(String action, String idClub, String idElement, String appVersion, String device, String typeApp, String tokenId) {
        // idElement fills IDElemento.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idElement", idElement);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDElemento is the only value beyond the club and the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDElemento={idElement}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerBillingDetailAction(String action, String idClub, String type, String id, String ciclo, String appVersion, String device, String typeApp, String tokenId) {
        // The key "id" fills IDFactura, and "ciclo" fills Ciclo.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("type", type);
        urlVariables.put("id", id);
        urlVariables.put("ciclo", ciclo);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Expands Tipo, IDFactura and Ciclo after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Tipo={type}&IDFactura={id}&Ciclo={ciclo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerDateMemberAction(String action, String idClub, String keyParamWSUserId, String dateFrom, String dateTo, String appVersion, String device, String typeApp, String tokenId) {
        // keyParamWSUserId is a value here, placed under ParametroUsuario.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("dateFrom", dateFrom);
        urlVariables.put("dateTo", dateTo);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // dateFrom and dateTo fill FechaInicio and FechaFin. No check that one precedes the other.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&ParametroUsuario={keyParamWSUserId}&FechaInicio={dateFrom}&FechaFin={dateTo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerDateReservationValidateAction(String action, String idClub, String keyParamWSUserId, String idUser, String date, String hour, String appVersion, String device, String typeApp, String tokenId) {
        // keyParamWSUserId and idUser form a key-value pair: the first names the query key, the
        // second gives its value.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("idUser", idUser);
        urlVariables.put("date", date);
        urlVariables.put("hour", hour);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // With "IDSocio" and idUser "3", the URL carries "&IDSocio=3&Fecha=...&Hora=..." after
        // IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idUser}&Fecha={date}&Hora={hour}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerDateServiceAction(String action, String keyParamWS, String idClub, String idElement, String date, String appVersion, String device, String typeApp, String tokenId, String keyParamWSUserId, String turnId) {
        // Eleven entries. The order of the puts follows the argument list, not the URL.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        // Fills the value side of the call-time pair. keyParamWS "3" with keyParamWSUserId
        // "IDSocio" gives IDSocio=3.
        urlVariables.put("keyParamWS", keyParamWS);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idElement", idElement);
        urlVariables.put("date", date);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Fills the key side of the pair, although it is the tenth argument and keyParamWS the
        // second.
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("turnId", turnId);
        // turnId, the last argument, becomes IDTurno after Fecha.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&{keyParamWSUserId}={keyParamWS}&IDElemento={idElement}&Fecha={date}&IDTurno={turnId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerDeliveryMemberAction(String action, String idElement, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // idElement is put second, before idClub, matching the arguments.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idElement", idElement);
        urlVariables.put("idClub", idClub);
        // Names the query key for userId. The pair expands after IDElemento in the URL.
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Expands IDElemento, then the call-time user pair, then the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDElemento={idElement}&{keyParamWSUserId}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerEmployeeMemberActionIdReservation(String action, String idClub, String userId, String idReservation, String appVersion, String device, String employeeId, String typeApp, String tokenId) {
        // Nine entries. employeeId is put between device and typeApp, where its argument sits.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userId", userId);
        urlVariables.put("idReservation", idReservation);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        // Fills IDEmpleado, which the template places after IDReserva and before AppVersion.
        urlVariables.put("employeeId", employeeId);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDSocio, IDReserva and IDEmpleado follow IDClub in that order.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDSocio={userId}&IDReserva={idReservation}&IDEmpleado={employeeId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerMemberAction(String action, String idClub, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // userId fills the fixed key IDSocio.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Same URL shape as the one getServerPlateAction builds.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerMemberActionIdReservation(String action, String idClub, String userId, String idReservation, String appVersion, String device, String typeApp, String tokenId) {
        // Adds "idReservation" to the keys of getServerMemberAction.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userId", userId);
        urlVariables.put("idReservation", idReservation);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDReserva is expanded right after IDSocio.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDSocio={userId}&IDReserva={idReservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerMemberAknowledgeAction(String action, String idClub, String keyParamWSUserId, String userId, String category, String appVersion, String device, String typeApp, String tokenId) {
        // category fills IDCategoria after the call-time user pair.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        // Names the query key. With "IDSocio" and userId "8", the URL holds
        // "&IDSocio=8&IDCategoria=...".
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("userId", userId);
        urlVariables.put("category", category);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The user pair precedes IDCategoria in the URL.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&IDCategoria={category}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerMemberUserAction(String action, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // Eight entries: the usual six plus the call-time key and its value.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        // With keyParamWSUserId "IDSocio", this request sends the same query keys as
        // getServerMemberAction.
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The user pair is the only value beyond the club and the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerMemberUserActionRoute(String action, String idClub, String keyParamWSUserId, String dateInit, String dateFinal, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys as getServerMemberUserActionTag: ParametroUsuario takes keyParamWSUserId as
        // its value.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("dateInit", dateInit);
        urlVariables.put("dateFinal", dateFinal);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // dateInit and dateFinal fill FechaInicio and FechaFin after ParametroUsuario.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&ParametroUsuario={keyParamWSUserId}&FechaInicio={dateInit}&FechaFin={dateFinal}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerMemberUserActionTag(String action, String idClub, String keyParamWSUserId, String dateInit, String dateFinal, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys as getServerMemberUserActionRoute.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("dateInit", dateInit);
        urlVariables.put("dateFinal", dateFinal);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The URL is identical to the one getServerMemberUserActionRoute builds, so only the
        // action differs.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&ParametroUsuario={keyParamWSUserId}&FechaInicio={dateInit}&FechaFin={dateFinal}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerMemberUserSubModuleAction(String action, String idClub, String keyParamWSUserId, String idSection, String sectionUserId, String appVersion, String device, String typeApp, String tokenId) {
        // sectionUserId is the value under the call-time key, and idSection fills IDSeccion.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("idSection", idSection);
        urlVariables.put("sectionUserId", sectionUserId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDSeccion is expanded before the call-time pair, though idSection follows
        // keyParamWSUserId in the arguments.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDSeccion={idSection}&{keyParamWSUserId}={sectionUserId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerPQRAction(String action, String idClub, String keyParamWSUserId, String userId, String idPqr, String appVersion, String device, String typeApp, String tokenId) {
        // idPqr fills IDPQR after the call-time user pair.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("userId", userId);
        urlVariables.put("idPqr", idPqr);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // With "IDSocio", "6" and idPqr "2", the URL holds "&IDSocio=6&IDPQR=2".
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&IDPQR={idPqr}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerPlateAction(String action, String idClub, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys as getServerMemberAction.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The URL matches the one getServerMemberAction builds, so the action decides the request.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerQueryAction(String action, String idClub, String query, String appVersion, String device, String typeApp, String tokenId) {
        // query fills Busqueda and is URI-encoded when expanded.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("query", query);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Busqueda is the only value beyond the club and the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Busqueda={query}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerQueryActionUser(String action, String idClub, String query, String userId, String appVersion, String device, String typeApp, String tokenId) {
        // Adds "userId", under the fixed IDSocio key, to the keys of getServerQueryAction.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("query", query);
        urlVariables.put("userId", userId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Busqueda precedes IDSocio in the URL.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Busqueda={query}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerSectionAction(String action, String idClub, String keyParamWSUserId, String idSection, String sectionUserId, String appVersion, String device, String typeApp, String tokenId) {
        // Same keys as getServerMemberUserSubModuleAction.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("idSection", idSection);
        urlVariables.put("sectionUserId", sectionUserId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The URL matches the one getServerMemberUserSubModuleAction builds, with IDSeccion before
        // the call-time pair.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDSeccion={idSection}&{keyParamWSUserId}={sectionUserId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerSectionDateAction(String action, String idClub, String keyParamWSUserId, String idSection, String sectionUserId, String appVersion, String device, String typeApp, String tokenId, String date) {
        // Ten entries. date, the last argument, is put last.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("idSection", idSection);
        urlVariables.put("sectionUserId", sectionUserId);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Fills Fecha, which the template places after the call-time pair rather than at the end.
        urlVariables.put("date", date);
        // Adds Fecha to the URL that getServerSectionAction builds.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDSeccion={idSection}&{keyParamWSUserId}={sectionUserId}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerServiceAction(String action, String idClub, String idService, String appVersion, String device, String typeApp, String tokenId) {
        // idService fills IDServicio.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idService", idService);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDServicio is the only value beyond the club and the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDServicio={idService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerServiceAssociateReservationsAction(String action, String idClub, String idClubReservation, String idReservation, String appVersion, String device, String typeApp, String tokenId) {
        // Two reservation keys: "idClubReservation" fills IDClubReserva and "idReservation" fills
        // IDReserva.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idClubReservation", idClubReservation);
        urlVariables.put("idReservation", idReservation);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDClubReserva is expanded before IDReserva, after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDClubReserva={idClubReservation}&IDReserva={idReservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerServiceDateAction(String action, String idClub, String date, String hourOrType, String appVersion, String device, String typeApp, String tokenId) {
        // hourOrType fills HoraOTipo unchanged. This method does not decide whether it holds an
        // hour or a type.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("date", date);
        urlVariables.put("hourOrType", hourOrType);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Fecha precedes HoraOTipo after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Fecha={date}&HoraOTipo={hourOrType}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getServerServiceDateTurnsAction(String action, String idClub, String idElement, String keyParamWSUser, String days, String date, String initHour, String keyParamWSUserId, String endHour, String appVersion, String device, String typeApp, String tokenId) {
        // Thirteen entries, the most of any request here, so a missing put is easy to miss.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("idElement", idElement);
        // The value side of the call-time pair, taken from the fourth argument.
        urlVariables.put("keyParamWSUser", keyParamWSUser);
        urlVariables.put("days", days);
        urlVariables.put("date", date);
        urlVariables.put("initHour", initHour);
        // The key side of the pair, taken from the eighth argument. With "IDSocio" and
        // keyParamWSUser "5", the URL holds "IDSocio=5".
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("endHour", endHour);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // After the pair come Dias, Fecha, HoraInicio and HoraFin, then the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDElemento={idElement}&{keyParamWSUserId}={keyParamWSUser}&Dias={days}&Fecha={date}&HoraInicio={initHour}&HoraFin={endHour}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String getSubmodules(String moduleId, String action, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // moduleId is put first, matching the first argument.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("moduleId", moduleId);
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDModulo follows IDClub in the URL.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDModulo={moduleId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String recoverPassword(String action, String data, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // data fills the lowercase query key data and is URI-encoded when expanded.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("data", data);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Only data is sent beyond the club and the common values.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&data={data}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String removeHotelGuest(String action, String guestName, String startDate, String endDate, String membAccount, String idClub, String keyParamWSUserId, String roomNumber, String appVersion, String device, String typeApp, String tokenId) {
        // Twelve entries. membAccount is the value under the call-time key.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("guestName", guestName);
        urlVariables.put("startDate", startDate);
        urlVariables.put("endDate", endDate);
        // Fills the value side of the pair. keyParamWSUserId, the seventh argument, names its key.
        urlVariables.put("membAccount", membAccount);
        urlVariables.put("idClub", idClub);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("roomNumber", roomNumber);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // With "IDSocio" and membAccount "10", the URL holds "&IDSocio=10" between FechaFin and
        // Habitacion.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&NombreHuesped={guestName}&FechaInicio={startDate}&FechaFin={endDate}&{keyParamWSUserId}={membAccount}&Habitacion={roomNumber}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String schoolDeletePwd(String action, String pinAsync, String idSchool, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // pinAsync fills Pin and idSchool fills IDColegio.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("pinAsync", pinAsync);
        urlVariables.put("idSchool", idSchool);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Pin precedes IDColegio after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&Pin={pinAsync}&IDColegio={idSchool}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String schoolValidatePwd(String action, String keyParamWSUserId, String idMember, String pwd, String idClub, String appVersion, String device, String typeApp, String tokenId) {
        // idMember is the value under the call-time key named by keyParamWSUserId.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("action", action);
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("idMember", idMember);
        // pwd fills Clave in the query string.
        urlVariables.put("pwd", pwd);
        urlVariables.put("idClub", idClub);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // The call-time pair comes right after IDClub, followed by Clave.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&Clave={pwd}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String validatePayDelivery(String tokenCVV, String orderClubId, String idInputMonth, String idClub, String keyParamWSUserId, String amountValue, String appVersion, String device, String typeApp, String tokenId) {
        // No "action" key is put, because the template writes action=validatePayDelivery directly.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("tokenCVV", tokenCVV);
        urlVariables.put("orderClubId", orderClubId);
        urlVariables.put("idInputMonth", idInputMonth);
        urlVariables.put("idClub", idClub);
        // A value here, under the fixed key ParametroUsuario, not a call-time key.
        urlVariables.put("keyParamWSUserId", keyParamWSUserId);
        urlVariables.put("amountValue", amountValue);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // Order in the URL: IDClub, TokenCVV, IDPedido, Cuotas, ParametroUsuario, Valor, then the
        // common values.
        return restTemplate.exchange(rootUrl.concat("?action=validatePayDelivery&IDClub={idClub}&TokenCVV={tokenCVV}&IDPedido={orderClubId}&Cuotas={idInputMonth}&ParametroUsuario={keyParamWSUserId}&Valor={amountValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String validatePayEvent(String eventIdClub, String action, String idClub, String tokenCVV, String appVersion, String device, String typeApp, String tokenId) {
        // eventIdClub is put first, matching the first argument, and fills IDEvento.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("eventIdClub", eventIdClub);
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("tokenCVV", tokenCVV);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDEvento precedes TokenCVV after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDEvento={eventIdClub}&TokenCVV={tokenCVV}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String validatePayHotel(String hotelIdClub, String action, String idClub, String tokenCVV, String appVersion, String device, String typeApp, String tokenId) {
        // hotelIdClub fills IDReservaHotel.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("hotelIdClub", hotelIdClub);
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("tokenCVV", tokenCVV);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDReservaHotel precedes TokenCVV after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDReservaHotel={hotelIdClub}&TokenCVV={tokenCVV}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public String validatePayReservation(String reservationCode, String action, String idClub, String tokenCVV, String appVersion, String device, String typeApp, String tokenId) {
        // reservationCode fills IDReserva.
        HashMap<String, Object> urlVariables = new HashMap<String, Object>();
        urlVariables.put("reservationCode", reservationCode);
        urlVariables.put("action", action);
        urlVariables.put("idClub", idClub);
        urlVariables.put("tokenCVV", tokenCVV);
        urlVariables.put("appVersion", appVersion);
        urlVariables.put("device", device);
        urlVariables.put("typeApp", typeApp);
        urlVariables.put("tokenId", tokenId);
        // IDReserva precedes TokenCVV after IDClub.
        return restTemplate.exchange(rootUrl.concat("?action={action}&IDClub={idClub}&IDReserva={reservationCode}&TokenCVV={tokenCVV}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}"), HttpMethod.GET, null, String.class, urlVariables).getBody();
    }

    @Override
    public void setRootUrl(String rootUrl) {
        // Takes effect on the next request, since each method reads rootUrl when it builds its
        // URL. The value is not checked.
        this.rootUrl = rootUrl;
    }

    @Override
    public String getRootUrl() {
        // Returns the current root, which is "" until setRootUrl has run.
        return rootUrl;
    }

    @Override
    public RestTemplate getRestTemplate() {
        // Returns the live template, so converters or error handlers changed on it apply to every
        // later call.
        return restTemplate;
    }

    @Override
    public void setRestTemplate(RestTemplate restTemplate) {
        // Replaces the template for all later calls. The converters added in the constructor are
        // not copied onto the new one.
        this.restTemplate = restTemplate;
    }

}
