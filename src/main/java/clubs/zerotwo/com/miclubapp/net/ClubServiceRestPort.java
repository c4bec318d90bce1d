/*
 * Declares the HTTP contract for the club service. Each method stands for one request, and its
 * @Get or @Post template lists the query keys that the method's String arguments fill by name, not
 * by position. Most GET templates take the action as a variable, so several methods with the same
 * template differ only in the action value the caller passes. deleteDelivery and
 * validatePayDelivery write their action into the template instead. Every GET ends with the same
 * four values: AppVersion, Dispositivo, TipoApp and TokenID. Each template is empty or a bare
 * query string, so a root URL has to be set before any call.
 */
package clubs.zerotwo.com.miclubapp.net;

import org.androidannotations.rest.spring.annotations.Body;
import org.androidannotations.rest.spring.annotations.Get;
import org.androidannotations.rest.spring.annotations.Post;
import org.androidannotations.rest.spring.annotations.Rest;
import org.androidannotations.rest.spring.api.RestClientRootUrl;
import org.androidannotations.rest.spring.api.RestClientSupport;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;

/**
 * REST port of the club web service. There is one endpoint, the root URL that
 * ClubServiceClient.init sets. Every GET carries the action and its values as query parameters;
 * setServerPost posts a form to the same URL. Each request returns the body as text (the JSON of
 * a ClubServerResponse), which the client parses. In a template, {keyParamWSUserId}={x} sends x
 * under the club's own user-id parameter name (ClubContext.getKeyParamWSUserId()).
 * No interceptors: ClubServiceClient.init casts the request factory back to
 * SimpleClientHttpRequestFactory.
 */
@Rest(converters = {StringHttpMessageConverter.class, FormHttpMessageConverter.class})
public interface ClubServiceRestPort extends RestClientRootUrl, RestClientSupport {

    // With an empty path, the request URL equals the root URL. The map is written by the
    // FormHttpMessageConverter listed in @Rest, so its keys become form field names. This template
    // adds no query parameters, so any action or client values have to be entries in the map.
    @Post("")
    String setServerPost(@Body MultiValueMap<String, Object> data);

    // The template is the same as cancelGuestInvitationAction's, so only the action string tells
    // the two requests apart. The user goes under the fixed key IDSocio, not under a key chosen at
    // call time.
    @Get("?action={action}&IDClub={idClub}&IDInvitacion={idInvitation}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String cancelAutorizationAction(String action, String idClub, String idInvitation, String userId, String appVersion, String device, String typeApp, String tokenId);

    // The template is identical to cancelAutorizationAction's. Keep the two in step if a query key
    // has to change.
    @Get("?action={action}&IDClub={idClub}&IDInvitacion={idInvitation}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String cancelGuestInvitationAction(String action, String idClub, String idInvitation, String userId, String appVersion, String device, String typeApp, String tokenId);

    // The template fixes action=deleteDelivery, so this method takes no action argument. Both
    // IDMiembro and a call-time user key are sent. With keyParamWSUserId "IDSocio" and userId "7",
    // the query gains IDSocio=7 after IDMiembro.
    @Get("?action=deleteDelivery&IDClub={idClub}&IDPedido={idReservation}&IDMiembro={idMember}&{keyParamWSUserId}={userId}&Motivo={reason}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String deleteDelivery(String idReservation, String idMember, String keyParamWSUserId, String userId, String reason, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // A date plus a start and end hour go under Fecha, HoraInicio and HoraFin. getGolfElements
    // uses this same template.
    @Get("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&HoraFin={hourF}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getActionDateHourAction(String action, String idClub, String date, String hourI, String hourF, String appVersion, String device, String typeApp, String tokenId);

    // haveTempo is the last argument but sits mid-query as TieneTempo. Binding is by name, so the
    // order in the URL does not follow the order of the arguments.
    @Get("?action={action}&IDClub={idClub}&TipoAsistente={typeAssistant}&TipoPersona={typePerson}&NumeroPersonas={numberPerson}&TieneTempo={haveTempo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getActionDateHourActionWL(String action, String idClub, String typeAssistant, String typePerson, String numberPerson, String appVersion, String device, String typeApp, String tokenId, String haveTempo);

    // Two club ids are sent: IDClub and IDClubBeneficiario. idClub is the fifth argument, after
    // the beneficiary values. Since every argument is a String, swapping them at a call site
    // compiles without complaint.
    @Get("?action={action}&IDClub={idClub}&IDBeneficiario={idBeneficiary}&TipoSolicitud={tipoRequest}&IDClubBeneficiario={idClubBeneficiary}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getBeneficiaries(String action, String idBeneficiary, String tipoRequest, String idClubBeneficiary, String idClub, String userId, String appVersion, String device, String typeApp, String tokenId);

    // keyParamWSUserId is the sixth argument, after startDate, yet it supplies the query key in
    // front of userId. Passing the two the other way round swaps key and value.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&IDCategoria={idCategory}&FechaInicio={startDate}&FechaFin={endDate}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getBenefit(String action, String idClub, String userId, String idCategory, String startDate, String keyParamWSUserId, String endDate, String appVersion, String device, String typeApp, String tokenId);

    // Sends CodigoClub and CodigoCampo. getFieldFedeGolf sends the same request without
    // CodigoCampo.
    @Get("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoCampo={codField}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getBrandFedeGolf(String action, String idClub, String codClub, String codField, String appVersion, String device, String typeApp, String tokenId);

    // Pagina carries pageNumber as a plain string. Nothing here checks its range or format.
    @Get("?action={action}&IDClub={idClub}&IDServicio={idService}&IDCategoria={idCategory}&Ubicacion={location}&Pagina={pageNumber}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getClassified(String action, String idClub, String idService, String idCategory, String location, String pageNumber, String appVersion, String device, String typeApp, String tokenId);

    // id is the first argument, ahead of action, and goes out as IDContacto.
    @Get("?action={action}&IDClub={idClub}&IDContacto={id}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getContactComments(String id, String action, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // Uses the same date-range keys as getBenefit, FechaInicio and FechaFin, but the user goes
    // under the fixed IDSocio key.
    @Get("?action={action}&IDClub={idClub}&FechaInicio={dateInit}&FechaFin={dateEnd}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getDateInitEndMemberAction(String action, String idClub, String dateInit, String dateEnd, String userId, String appVersion, String device, String typeApp, String tokenId);

    // idOrderType and idDelivery come before idClub in the argument list. idDelivery is sent as
    // IDRestaurante, the same key getServerActionDelivery uses.
    @Get("?action={action}&IDClub={idClub}&IDTipoPedido={idOrderType}&IDRestaurante={idDelivery}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getDeliveryHoursAction(String action, String idOrderType, String idDelivery, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // Busqueda carries the search text. The user key is chosen at call time and follows
    // IDCategoria in the query.
    @Get("?action={action}&IDClub={idClub}&Busqueda={search}&IDCategoria={idCategory}&{keyParamWSUserId}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getFaqQuestion(String action, String idClub, String search, String idCategory, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String tokenId);

    // Beyond the common values, only CodigoClub is sent.
    @Get("?action={action}&IDClub={idClub}&CodigoClub={codClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getFieldFedeGolf(String action, String idClub, String codClub, String appVersion, String device, String typeApp, String tokenId);

    // The template is the same as getActionDateHourAction's, so the action value alone decides
    // which request the server handles.
    @Get("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&HoraFin={hourF}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getGolfElements(String action, String idClub, String date, String hourI, String hourF, String appVersion, String device, String typeApp, String tokenId);

    // idDocument is sent as Documento, the key the history requests also use.
    @Get("?action={action}&IDClub={idClub}&Documento={idDocument}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getGuestDocument(String action, String idDocument, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // Adds IDPartida to the request that getHandicapFedeGolf sends.
    @Get("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoFederado={codFede}&IDPartida={idPartida}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHandicapDetailGamesAction(String action, String idClub, String codClub, String codFede, String idPartida, String appVersion, String device, String typeApp, String tokenId);

    // The template is identical to getListHandicapsAction's.
    @Get("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoFederado={codFede}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHandicapFedeGolf(String action, String idClub, String codClub, String codFede, String appVersion, String device, String typeApp, String tokenId);

    // code is sent as CodigoFederado, the key that carries codFede in the other handicap requests.
    @Get("?action={action}&IDClub={idClub}&CodigoFederado={code}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHandicapUserByCode(String action, String idClub, String code, String appVersion, String device, String typeApp, String tokenId);

    // userName goes out as Nombre.
    @Get("?action={action}&IDClub={idClub}&Nombre={userName}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHandicapUserByName(String action, String idClub, String userName, String appVersion, String device, String typeApp, String tokenId);

    // document is the first argument and idClub the fourth. This template is shared word for word
    // with getHistoryGuestv1 and getHistoryGuestv2.
    @Get("?action={action}&IDClub={idClub}&Documento={document}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHistoryContractors(String document, String action, String date, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // Same request shape as getHistoryContractors and getHistoryGuestv2.
    @Get("?action={action}&IDClub={idClub}&Documento={document}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHistoryGuestv1(String document, String action, String date, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // Same request shape as getHistoryContractors and getHistoryGuestv1.
    @Get("?action={action}&IDClub={idClub}&Documento={document}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHistoryGuestv2(String document, String action, String date, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // Unlike the {keyParamWSUserId}={userId} templates, here keyParamWSUserId is a value under the
    // fixed key ParametroUsuario. It and element are the last two arguments.
    @Get("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&HoraFin={hourF}&ParametroUsuario={keyParamWSUserId}&IDElemento={element}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHourElementAction(String action, String idClub, String date, String hourI, String hourF, String appVersion, String device, String typeApp, String tokenId, String keyParamWSUserId, String element);

    // Sends a start hour with Duracion instead of an end hour, plus Tipo. No element id is sent.
    @Get("?action={action}&IDClub={idClub}&Fecha={date}&HoraInicio={hourI}&Duracion={duration}&Tipo={type}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getHourWithoutElementAction(String action, String idClub, String date, String hourI, String duration, String type, String appVersion, String device, String typeApp, String tokenId);

    // The template is the same as getHandicapFedeGolf's.
    @Get("?action={action}&IDClub={idClub}&CodigoClub={codClub}&CodigoFederado={codFede}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getListHandicapsAction(String action, String idClub, String codClub, String codFede, String appVersion, String device, String typeApp, String tokenId);

    // keyParamWSUserId is sent as the value of ParametroUsuario. Placa and Correo are filled from
    // plateNo and email.
    @Get("?action={action}&IDClub={idClub}&TipoUsuario={userType}&Placa={plateNo}&IDCategoria={category}&ParametroUsuario={keyParamWSUserId}&Correo={email}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getMissingObj(String action, String idClub, String userType, String plateNo, String category, String keyParamWSUserId, String email, String appVersion, String device, String typeApp, String tokenId);

    // The argument order is moduleId, action, idMember, idClub. idMember goes out as IDSocio.
    @Get("?action={action}&IDClub={idClub}&IDModulo={moduleId}&IDSocio={idMember}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getModuleMemberInfo(String moduleId, String action, String idMember, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // The smallest GET: only action, club and the four common values. Any request needing more
    // keys uses another method.
    @Get("?action={action}&IDClub={idClub}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerAction(String action, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // idDelivery is sent as IDRestaurante and comes before idClub in the arguments.
    @Get("?action={action}&IDClub={idClub}&IDRestaurante={idDelivery}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerActionDelivery(String action, String idDelivery, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // idElement goes out as IDElemento.
    @Get("?action={action}&IDClub={idClub}&IDElemento={idElement}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerActionIDElement(String action, String idClub, String idElement, String appVersion, String device, String typeApp, String tokenId);

    // id becomes IDFactura, while type and ciclo are sent as Tipo and Ciclo.
    @Get("?action={action}&IDClub={idClub}&Tipo={type}&IDFactura={id}&Ciclo={ciclo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerBillingDetailAction(String action, String idClub, String type, String id, String ciclo, String appVersion, String device, String typeApp, String tokenId);

    // Sends a date range with the user value under ParametroUsuario, like
    // getServerMemberUserActionRoute, but the range arguments are named dateFrom and dateTo.
    @Get("?action={action}&IDClub={idClub}&ParametroUsuario={keyParamWSUserId}&FechaInicio={dateFrom}&FechaFin={dateTo}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerDateMemberAction(String action, String idClub, String keyParamWSUserId, String dateFrom, String dateTo, String appVersion, String device, String typeApp, String tokenId);

    // The user key is chosen at call time and its value comes from idUser. Fecha and Hora carry a
    // single date and hour.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idUser}&Fecha={date}&Hora={hour}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerDateReservationValidateAction(String action, String idClub, String keyParamWSUserId, String idUser, String date, String hour, String appVersion, String device, String typeApp, String tokenId);

    // The key comes from keyParamWSUserId (tenth argument) and the value from keyParamWS (second
    // argument). turnId, the last argument, goes out as IDTurno.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={keyParamWS}&IDElemento={idElement}&Fecha={date}&IDTurno={turnId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerDateServiceAction(String action, String keyParamWS, String idClub, String idElement, String date, String appVersion, String device, String typeApp, String tokenId, String keyParamWSUserId, String turnId);

    // idElement is the second argument, ahead of idClub.
    @Get("?action={action}&IDClub={idClub}&IDElemento={idElement}&{keyParamWSUserId}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerDeliveryMemberAction(String action, String idElement, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String tokenId);

    // employeeId sits between device and typeApp in the argument list, though it comes before
    // AppVersion in the URL.
    @Get("?action={action}&IDClub={idClub}&IDSocio={userId}&IDReserva={idReservation}&IDEmpleado={employeeId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerEmployeeMemberActionIdReservation(String action, String idClub, String userId, String idReservation, String appVersion, String device, String employeeId, String typeApp, String tokenId);

    // The template is the same as getServerPlateAction's, with the user under IDSocio.
    @Get("?action={action}&IDClub={idClub}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerMemberAction(String action, String idClub, String userId, String appVersion, String device, String typeApp, String tokenId);

    // Adds IDReserva to the request that getServerMemberAction sends.
    @Get("?action={action}&IDClub={idClub}&IDSocio={userId}&IDReserva={idReservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerMemberActionIdReservation(String action, String idClub, String userId, String idReservation, String appVersion, String device, String typeApp, String tokenId);

    // category is sent as IDCategoria, after the call-time user key.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&IDCategoria={category}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerMemberAknowledgeAction(String action, String idClub, String keyParamWSUserId, String userId, String category, String appVersion, String device, String typeApp, String tokenId);

    // The same request as getServerMemberAction, except the user key is chosen at call time
    // instead of being IDSocio.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserAction(String action, String idClub, String keyParamWSUserId, String userId, String appVersion, String device, String typeApp, String tokenId);

    // The template is identical to getServerMemberUserActionTag's.
    @Get("?action={action}&IDClub={idClub}&ParametroUsuario={keyParamWSUserId}&FechaInicio={dateInit}&FechaFin={dateFinal}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserActionRoute(String action, String idClub, String keyParamWSUserId, String dateInit, String dateFinal, String appVersion, String device, String typeApp, String tokenId);

    // The template is identical to getServerMemberUserActionRoute's.
    @Get("?action={action}&IDClub={idClub}&ParametroUsuario={keyParamWSUserId}&FechaInicio={dateInit}&FechaFin={dateFinal}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserActionTag(String action, String idClub, String keyParamWSUserId, String dateInit, String dateFinal, String appVersion, String device, String typeApp, String tokenId);

    // The template is the same as getServerSectionAction's. idSection comes after keyParamWSUserId
    // in the arguments but before it in the URL.
    @Get("?action={action}&IDClub={idClub}&IDSeccion={idSection}&{keyParamWSUserId}={sectionUserId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerMemberUserSubModuleAction(String action, String idClub, String keyParamWSUserId, String idSection, String sectionUserId, String appVersion, String device, String typeApp, String tokenId);

    // idPqr goes out as IDPQR, after the call-time user key.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={userId}&IDPQR={idPqr}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerPQRAction(String action, String idClub, String keyParamWSUserId, String userId, String idPqr, String appVersion, String device, String typeApp, String tokenId);

    // Same request shape as getServerMemberAction.
    @Get("?action={action}&IDClub={idClub}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerPlateAction(String action, String idClub, String userId, String appVersion, String device, String typeApp, String tokenId);

    // query is sent as Busqueda.
    @Get("?action={action}&IDClub={idClub}&Busqueda={query}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerQueryAction(String action, String idClub, String query, String appVersion, String device, String typeApp, String tokenId);

    // Adds IDSocio to the request that getServerQueryAction sends.
    @Get("?action={action}&IDClub={idClub}&Busqueda={query}&IDSocio={userId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerQueryActionUser(String action, String idClub, String query, String userId, String appVersion, String device, String typeApp, String tokenId);

    // The template is the same as getServerMemberUserSubModuleAction's.
    @Get("?action={action}&IDClub={idClub}&IDSeccion={idSection}&{keyParamWSUserId}={sectionUserId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerSectionAction(String action, String idClub, String keyParamWSUserId, String idSection, String sectionUserId, String appVersion, String device, String typeApp, String tokenId);

    // Sends the same as getServerSectionAction plus Fecha. date is the last argument.
    @Get("?action={action}&IDClub={idClub}&IDSeccion={idSection}&{keyParamWSUserId}={sectionUserId}&Fecha={date}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerSectionDateAction(String action, String idClub, String keyParamWSUserId, String idSection, String sectionUserId, String appVersion, String device, String typeApp, String tokenId, String date);

    // idService goes out as IDServicio.
    @Get("?action={action}&IDClub={idClub}&IDServicio={idService}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerServiceAction(String action, String idClub, String idService, String appVersion, String device, String typeApp, String tokenId);

    // Two reservation values are sent: IDClubReserva and IDReserva.
    @Get("?action={action}&IDClub={idClub}&IDClubReserva={idClubReservation}&IDReserva={idReservation}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerServiceAssociateReservationsAction(String action, String idClub, String idClubReservation, String idReservation, String appVersion, String device, String typeApp, String tokenId);

    // hourOrType fills HoraOTipo exactly as given. Nothing here tells an hour apart from a type.
    @Get("?action={action}&IDClub={idClub}&Fecha={date}&HoraOTipo={hourOrType}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerServiceDateAction(String action, String idClub, String date, String hourOrType, String appVersion, String device, String typeApp, String tokenId);

    // keyParamWSUser (fourth argument) is the value and keyParamWSUserId (eighth) is the key, so
    // these near-identical names must not be swapped. Dias, Fecha, HoraInicio and HoraFin follow.
    @Get("?action={action}&IDClub={idClub}&IDElemento={idElement}&{keyParamWSUserId}={keyParamWSUser}&Dias={days}&Fecha={date}&HoraInicio={initHour}&HoraFin={endHour}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getServerServiceDateTurnsAction(String action, String idClub, String idElement, String keyParamWSUser, String days, String date, String initHour, String keyParamWSUserId, String endHour, String appVersion, String device, String typeApp, String tokenId);

    // moduleId is the first argument and is sent as IDModulo.
    @Get("?action={action}&IDClub={idClub}&IDModulo={moduleId}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String getSubmodules(String moduleId, String action, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // data is sent under the lowercase key data.
    @Get("?action={action}&IDClub={idClub}&data={data}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String recoverPassword(String action, String data, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // membAccount is the value under the call-time key. keyParamWSUserId is the seventh argument,
    // after idClub.
    @Get("?action={action}&IDClub={idClub}&NombreHuesped={guestName}&FechaInicio={startDate}&FechaFin={endDate}&{keyParamWSUserId}={membAccount}&Habitacion={roomNumber}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String removeHotelGuest(String action, String guestName, String startDate, String endDate, String membAccount, String idClub, String keyParamWSUserId, String roomNumber, String appVersion, String device, String typeApp, String tokenId);

    // pinAsync goes out as Pin and idSchool as IDColegio.
    @Get("?action={action}&IDClub={idClub}&Pin={pinAsync}&IDColegio={idSchool}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String schoolDeletePwd(String action, String pinAsync, String idSchool, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // pwd is sent as the Clave query value. idMember is the value under the call-time key.
    @Get("?action={action}&IDClub={idClub}&{keyParamWSUserId}={idMember}&Clave={pwd}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String schoolValidatePwd(String action, String keyParamWSUserId, String idMember, String pwd, String idClub, String appVersion, String device, String typeApp, String tokenId);

    // The template fixes action=validatePayDelivery. idInputMonth is sent as Cuotas, amountValue
    // as Valor, and the user value under ParametroUsuario.
    @Get("?action=validatePayDelivery&IDClub={idClub}&TokenCVV={tokenCVV}&IDPedido={orderClubId}&Cuotas={idInputMonth}&ParametroUsuario={keyParamWSUserId}&Valor={amountValue}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String validatePayDelivery(String tokenCVV, String orderClubId, String idInputMonth, String idClub, String keyParamWSUserId, String amountValue, String appVersion, String device, String typeApp, String tokenId);

    // eventIdClub is the first argument and goes out as IDEvento, alongside TokenCVV.
    @Get("?action={action}&IDClub={idClub}&IDEvento={eventIdClub}&TokenCVV={tokenCVV}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String validatePayEvent(String eventIdClub, String action, String idClub, String tokenCVV, String appVersion, String device, String typeApp, String tokenId);

    // hotelIdClub goes out as IDReservaHotel, alongside TokenCVV.
    @Get("?action={action}&IDClub={idClub}&IDReservaHotel={hotelIdClub}&TokenCVV={tokenCVV}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String validatePayHotel(String hotelIdClub, String action, String idClub, String tokenCVV, String appVersion, String device, String typeApp, String tokenId);

    // reservationCode goes out as IDReserva, alongside TokenCVV.
    @Get("?action={action}&IDClub={idClub}&IDReserva={reservationCode}&TokenCVV={tokenCVV}&AppVersion={appVersion}&Dispositivo={device}&TipoApp={typeApp}&TokenID={tokenId}")
    String validatePayReservation(String reservationCode, String action, String idClub, String tokenCVV, String appVersion, String device, String typeApp, String tokenId);
}
