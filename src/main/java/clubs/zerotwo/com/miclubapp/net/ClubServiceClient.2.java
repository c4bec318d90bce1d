package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;

/**
 * Client for the club web service. Every call adds the current club id, the fixed value "31", the
 * device value, the user type and a token, and unwraps a ClubServerResponse envelope.
 */
@EBean
public class ClubServiceClient {

    @RootContext
    Context gContext;

    @RestService
    ClubServiceRestPort proxy;

    @StringRes(R.string.server_error)
    String serverErrorResponse;

    @StringRes(R.string.action_restaurant)
    String serverActionRestaurants;

    @StringRes(R.string.action_get_guests_member)
    String serverActionGuestMember;

    @StringRes(R.string.action_previous_guest_member)
    String serverActionPreviousGuestMember;

    @StringRes(R.string.action_services)
    String serverActionServices;

    @StringRes(R.string.action_type_documents)
    String serverActionTypeDocuments;

    @StringRes(R.string.action_type_documents_1)
    String serverActionTypeDocuments1;

    @StringRes(R.string.action_type_documents_2)
    String serverActionTypeDocuments2;

    @StringRes(R.string.action_elements_service)
    String serverActionElementsService;

    @StringRes(R.string.action_dates_service)
    String serverActionDatesService;

    @StringRes(R.string.action_date_elements_service)
    String serverActionElementsDateService;

    @StringRes(R.string.action_events)
    String serverActionEvents;

    @StringRes(R.string.action_events_employee)
    String serverActionEmployeeEvents;

    @StringRes(R.string.action_galleries)
    String serverActionGalleries;

    @StringRes(R.string.action_galleries_employee)
    String serverActionEmployeeGalleries;

    @StringRes(R.string.action_type_documents_employee)
    String serverActionEmployeeTypeDocuments;

    @StringRes(R.string.action_type_documents_employee_1)
    String serverActionEmployeeTypeDocuments1;

    @StringRes(R.string.action_type_documents_employee_2)
    String serverActionEmployeeTypeDocuments2;

    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;

    /**
     * Every call checks this mapper for null before parsing. While it is null, each request is
     * still sent but the method returns null.
     */
    private ObjectMapper mMapper;

    /**
     * Thrown for any failure that is not an IOException or a ServerDataException, whether or not a
     * timeout caused it.
     */
    public class TimeOutException extends Exception {
    }

    /**
     * Thrown when the server answers with status false. The message is the localized server error
     * text followed by the server's own message.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Fetches the news of a section. Returns null when there is no context, an empty body, no
     * mapper, or unparseable JSON.
     */
    public List<ClubNews> getNews(String id_action, String id_Section, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // the placeholder section user id is sent as an empty value
                if(!TextUtils.isEmpty(keyParamWSUserId) && keyParamWSUserId.equals("SECTION_USER_ID")){
                    keyParamWSUserId = "";
                }
                // Both user ids are sent: the session's key from the context and the per-call
                // keyParamWSUserId.
                String result = proxy.getServerSectionAction(id_action, context.getCurrentIdClub(), context.getKeyParamWSUserId(), id_Section, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenValue);

                // A null or empty body is not an error here. It falls through and the method
                // returns null.
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubNews>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubNews>>>() {
                    });
                    // A parsed envelope with status false becomes a ServerDataException, so
                    // callers never receive data from a failed response.
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Restaurants are requested per club only, with no section or user id.
     */
    public List<ClubRestaurant> getRestaurants() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerAction(serverActionRestaurants, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(),tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubRestaurant>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubRestaurant>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches section events for a date. The action string depends on the user type.
     */
    public List<ClubEvents> getEvents(String id_Section, String keyParamWSUserId, String date) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // A "SECTION_USER_ID" placeholder is sent as an empty value, the same as in
                // getNews.
                if(!TextUtils.isEmpty(keyParamWSUserId) && keyParamWSUserId.equals("SECTION_USER_ID")){
                    keyParamWSUserId = "";
                }
                String serverAction = serverActionEvents;
                // Only the user type "Empleado" switches to the employee action, compared ignoring
                // case. A null user type throws here and ends up as TimeOutException.
                if (context.getUserType().equalsIgnoreCase("Empleado")){
                    serverAction = serverActionEmployeeEvents;
                }

                String result = proxy.getServerSectionDateAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(), id_Section, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenValue, date);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubEvents>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubEvents>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Galleries use the same placeholder and employee rules as getEvents, but without a date.
     */
    public List<ClubGallery> getGalleries(String id_Section, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                if(!TextUtils.isEmpty(keyParamWSUserId) && keyParamWSUserId.equals("SECTION_USER_ID")){
                    keyParamWSUserId = "";
                }
                String serverAction = serverActionGalleries;
                if (context.getUserType().equalsIgnoreCase("Empleado")){
                    serverAction = serverActionEmployeeGalleries;
                }
                String result = proxy.getServerSectionAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(), id_Section, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(),tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubGallery>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubGallery>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The directory query passes the caller's keyParamWSUserId, not the session key from the
     * context.
     */
    public List<ClubContact> getContacts(String queryValue, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerQueryAction(queryValue, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubContact>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubContact>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * These guest calls read the context from the activity's Application instead of gContext, so a
     * null activity returns null without a request.
     */
    public List<ClubGuestMember> getMemberGuests(Activity activity, String keyUserParamWSId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerMemberAction(serverActionGuestMember, context.getCurrentIdClub(), keyUserParamWSId, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubGuestMember>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubGuestMember> getPreviousGuestMember(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerMemberAction(serverActionPreviousGuestMember, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubGuestMember>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubGuestMember>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The action is chosen by the caller. On success the whole envelope is returned, parsed
     * without a data type.
     */
    public ClubServerResponse cancelGuestInvitation(Activity activity, String idInvitation, String keyParamWSUserId, String action) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.cancelGuestInvitationAction(action, context.getCurrentIdClub(), idInvitation, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse response = mMapper.readValue(result, new TypeReference<ClubServerResponse>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same flow as cancelGuestInvitation, sent through the authorization cancel endpoint.
     */
    public ClubServerResponse cancelAutorization(Activity activity, String idInvitation, String keyParamWSUserId, String action) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.cancelAutorizationAction(action, context.getCurrentIdClub(), idInvitation, keyParamWSUserId, "31",serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse response = mMapper.readValue(result, new TypeReference<ClubServerResponse>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists the reservable services of a section for the session user.
     */
    public List<ClubResService> getServices(Activity activity, String id_Section) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerMemberUserAction(serverActionServices, context.getCurrentIdClub(), context.getKeyParamWSUserId(), id_Section, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * typeDocument selects the action: 0, 1 or 2, each with an employee variant. Any other value
     * keeps the default member action, even for employees.
     */
    public List<ClubFile> getTypeDocuments(Activity activity, String id_Section, String keyParamWSUserId, int typeDocument) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String serverAction = serverActionTypeDocuments;
                switch (typeDocument){
                    case 0:{
                        serverAction = serverActionTypeDocuments;
                        if (context.getUserType().equalsIgnoreCase("Empleado")){
                            serverAction = serverActionEmployeeTypeDocuments;
                        }
                        break;
                    }
                    case 1:{
                        serverAction = serverActionTypeDocuments1;
                        if (context.getUserType().equalsIgnoreCase("Empleado")){
                            serverAction = serverActionEmployeeTypeDocuments1;
                        }
                        break;
                    }
                    case 2:{
                        serverAction = serverActionTypeDocuments2;
                        if (context.getUserType().equalsIgnoreCase("Empleado")){
                            serverAction = serverActionEmployeeTypeDocuments2;
                        }
                        break;
                    }
                }

                // The session key and the caller's keyParamWSUserId are both sent as separate
                // parameters.
                String result = proxy.getServerMemberUserSubModuleAction(serverAction, context.getCurrentIdClub(), context.getKeyParamWSUserId(), id_Section, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(),tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubFile>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubFile>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists the elements of a service, keyed by the caller's user id.
     */
    public List<ClubResElement> getElements(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerServiceAction(serverActionElementsService, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubResElement>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubResElement>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    return response.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The response is parsed as a list of services, and only the dates of the first service are
     * returned.
     */
    public List<ClubResDate> getDates(Activity activity, String keyElementWSUserId, String keyParamWS, String date, String turnId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // The argument order differs from the other calls: keyParamWS comes before the
                // club id, and the session key and turnId come last.
                String result = proxy.getServerDateServiceAction(serverActionDatesService, keyParamWS, context.getCurrentIdClub(), keyElementWSUserId, date, "31", serverDeviceValue, context.getUserType(),tokenValue, context.getKeyParamWSUserId(), turnId);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // An empty data list makes get(0) throw, and the catch-all reports that as
                    // TimeOutException. A null first entry becomes a ServerDataException.
                    if (response.data.get(0) != null) {
                        return response.data.get(0).dates;
                    }
                    throw new ServerDataException(serverErrorResponse + " " + response.message);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the first element list of the first service. days is sent as text, so 7 becomes "7".
     */
    public List<ClubResDateElement> getElementsDate(Activity activity, String keyElementWSUserId, String keyParamWSUser, int days, String date, String initHour, String endHour) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerServiceDateTurnsAction(serverActionElementsDateService, context.getCurrentIdClub(), keyElementWSUserId, keyParamWSUser, ""+days, date, initHour, context.getKeyParamWSUserId(), endHour, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // Both get(0) calls throw on empty lists, and such failures surface as
                    // TimeOutException.
                    if (response.data.get(0) != null) {
                        return response.data.get(0).dateElements.get(0);
                    }
                    throw new ServerDataException(serverErrorResponse + " " + response.message);
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return null;
    }
}
