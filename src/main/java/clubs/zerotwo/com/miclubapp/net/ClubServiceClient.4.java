package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;

/*
 * Queries the club server for PQRs, areas, reservations, access records,
 * beneficiaries, billing and handicap data, and turns the replies into objects.
 */
@EBean
public class ClubServiceClient {
    @RestService
    ClubServiceRestPort proxy;

    @StringRes(R.string.action_pqr_type_employee)
    String      serverActionGetPQREmployeeTypes;

    @StringRes(R.string.action_pqr_type)
    String      serverActionGetPQRTypes;

    @StringRes(R.string.action_club_areas)
    String      serverActionClubAreas;

    @StringRes(R.string.action_club_areas_employee)
    String      serverActionClubEmployeeAreas;

    @StringRes(R.string.action_is_photo_user_changed)
    String      serverActionIsUserChangedPhoto;

    @StringRes(R.string.action_is_photo_employee_changed)
    String      serverActionIsEmployeeChangedPhoto;

    @StringRes(R.string.action_get_assistants)
    String      serverActionAssistants;

    @StringRes(R.string.action_get_modes)
    String      serverActionModes;

    @StringRes(R.string.action_access_parameters)
    String      serverActionAccessParameters;

    @StringRes(R.string.action_access_employee_parameters)
    String      serverActionAccessEmployeeParameters;

    @StringRes(R.string.action_beneficiaries)
    String      serverActionBeneficiaries;

    @StringRes(R.string.action_get_billings)
    String      serverActionBillings;

    @StringRes(R.string.action_get_billing_detail)
    String      serverActionBillingDetail;

    @StringRes(R.string.action_get_user_fedegolf_code)
    String      serverActionHandicapUserCode;

    @StringRes(R.string.server_error)
    String      serverErrorResponse;

    @StringRes(R.string.server_error_response)
    String      serverErrorData;

    @StringRes(R.string.server_app_device_value)
    String      serverDeviceValue;

    private ObjectMapper mMapper;
    //region Exceptions

    public class TimeOutException extends Exception { }

    /**
     * Carries the text shown to the user, built from the server-error prefix and the server's
     * message.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String pMessage) { super(pMessage); }
    }
    //endregion

    //region PQRs
    public List<ClubPQRSType> getPQRsTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // A null activity skips the request entirely and returns null, since the club context
        // comes from the activity's application.
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // Employees use a separate action; the comparison ignores case, so "empleado" also
                // selects it. A null user type throws here and surfaces as TimeOutException.
                String action = (context.getUserType().equalsIgnoreCase("Empleado"))
                        ? serverActionGetPQREmployeeTypes : serverActionGetPQRTypes;
                // The literal "31" and the device value are sent on every call in this class;
                // change them together if the server contract changes.
                String result = proxy.getServerAction(action,
                        context.getCurrentIdClub(), "31",
                        serverDeviceValue, context.getUserType(), token);
                // An empty or null reply, or a mapper that was never set, skips parsing and the
                // method returns null. mMapper is not assigned anywhere in this class, so until it
                // is, every method here returns null or false without parsing.
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubPQRSType>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubPQRSType>>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        // The message is the localized error prefix followed by the server's own
                        // message, e.g. prefix "Error" and message "no data" give "Error no data";
                        // a null message prints as "null".
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                // A reply that cannot be parsed is only logged, so the method falls through and
                // returns null rather than throwing; callers must treat null as "no usable data",
                // not as an empty list.
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                // JsonProcessingException extends IOException, so it must be caught before this
                // clause; swapping the two would make the JSON branch unreachable and turn parse
                // failures into thrown IOExceptions.
                throw e;
            } catch (ServerDataException e2) {
                // ServerDataException is rethrown unchanged so the server's message reaches the
                // caller instead of being turned into a timeout by the catch-all below.
                throw e2;
            } catch (Exception e2) {
                // Any other exception, including runtime ones such as an index error on an empty
                // data list, is reported as a timeout, so a TimeOutException does not by itself
                // mean the network was slow.
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * The caller chooses the action, so the same parsing serves any server action whose data is a
     * list of PQRs.
     */
    public List<ClubPQR> getPQRs(Activity activity, String userId, String action) throws IOException, TimeOutException, ServerDataException{
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getServerMemberUserAction(action,
                        context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubPQR>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubPQR getPQRById(Activity activity, String userId, String pqrId, String action) throws IOException, TimeOutException, ServerDataException{
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);

                String result = proxy.getServerPQRAction(action, context.getCurrentIdClub(), context.getKeyParamWSUserId(),
                        userId, pqrId,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubPQR>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubPQR>>>(){});
                    if (items.status) {
                        // The server wraps a single PQR in a list; only the first element is
                        // returned. A null or empty list throws a runtime exception that is
                        // reported as TimeOutException.
                        return items.data.get(0);
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubArea> getClubAreas(Activity activity) throws IOException, TimeOutException, ServerDataException{
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String action = (context.getUserType().equalsIgnoreCase("Empleado"))
                        ? serverActionClubEmployeeAreas : serverActionClubAreas;
                String result = proxy.getServerAction(action,
                        context.getCurrentIdClub(), "31",
                        serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubArea>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubArea>>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    //region User photo and reservations
    public boolean isUserChangedPhoto(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException{
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String action = (context.getUserType().equalsIgnoreCase("Empleado"))
                        ? serverActionIsEmployeeChangedPhoto : serverActionIsUserChangedPhoto;
                String result = proxy.getServerMemberUserAction(action,
                        context.getCurrentIdClub(), context.getKeyParamWSUserId(), userId,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    // The payload is read as a raw list only to reach the status flag; its content
                    // is ignored.
                    ClubServerResponse<List> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List>>(){});

                    if (items.status) {
                        return items.status;
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return false;
    }

    /**
     * haveTempo is sent to the server as "S" or "N".
     */
    public List<ClubReservationAssistant> getAssistantsService(Activity activity, String typeAssistant, String typePerson, String numberPerson, boolean haveTempo) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getActionDateHourActionWL(serverActionAssistants,
                        context.getCurrentIdClub(), typeAssistant, typePerson, numberPerson,
                        "31", serverDeviceValue, context.getUserType(), token, (haveTempo) ? "S" : "N");
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationAssistantResponse>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>(){});

                    if (items.status)
                    {
                        if (items.data != null ) {
                            // The assistants are nested inside the first element's response field;
                            // an empty data list ends as TimeOutException, a null one as
                            // ServerDataException.
                            return items.data.get(0).response;
                        }
                        else {
                            throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                        }
                    } else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubReservationMode> getModes(Activity activity, String typeAssistants) throws IOException, TimeOutException, ServerDataException{
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getServerActionIDElement(serverActionModes,
                        context.getCurrentIdClub(), typeAssistants,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationMode>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubReservationMode>>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    //region Access

    public ClubAccessParameters getAccessParameters(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String action = (context.getUserType().equalsIgnoreCase("Empleado"))
                        ? serverActionAccessEmployeeParameters : serverActionAccessParameters;
                String result = proxy.getServerAction(action,
                        context.getCurrentIdClub(), "31",
                        serverDeviceValue, context.getUserType(), token);
                // Unlike the other methods, only emptiness is checked here; TextUtils.isEmpty also
                // treats null as empty, so the behaviour is the same.
                if (!TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessParameters>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>(){});
                    if (items.status) {
                        if (items.data != null) {
                            // Only the first parameter set is used; an empty list ends as
                            // TimeOutException.
                            return items.data.get(0);
                        }
                        else {
                            // A success status with no data is reported with the generic
                            // data-error text, not the server's message.
                            throw new ServerDataException(serverErrorData);
                        }
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public List<ClubAccessGuest> getGuestAccessForMember(Activity activity, String memberId, String status, String clubQuery) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // The status argument is passed in the action position, so the caller's status
                // value selects the server query.
                String result = proxy.getServerQueryActionUser(status, context.getCurrentIdClub(), clubQuery, memberId,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessGuest>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubAccessGuest>>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    /**
     * Same request as getGuestAccessForMember; only the type the reply is parsed into differs.
     */
    public List<ClubAccessContractor> getContractorAccessForMember(Activity activity, String memberId, String status, String clubQuery) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getServerQueryActionUser(status, context.getCurrentIdClub(), clubQuery, memberId,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessContractor>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubAccessContractor>>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    //region Beneficiaries
    public ClubReservationMember getBeneficiaries(Activity activity, String memberId, String beneficiaryId, String tipoRequest, String idClub) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // idClub is sent alongside the current club id from the context; the two may
                // differ.
                String result = proxy.getBeneficiaries(serverActionBeneficiaries,
                        beneficiaryId, tipoRequest, idClub, context.getCurrentIdClub(), memberId,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    // Beneficiaries come back as a single object, not a list, so data is returned
                    // directly.
                    ClubServerResponse<ClubReservationMember> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<ClubReservationMember>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    //region Billing
    public ClubBillingResponse getUserBillings(Activity activity, String type, String from, String until) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getDateInitEndMemberAction(serverActionBillings,
                        context.getCurrentIdClub(), type, from, until,
                        "31", serverDeviceValue, context.getUserType(), token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubBillingResponse>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubBillingResponse>>>(){});
                    if (items.status) {
                        // A success status with null data falls through and returns null without
                        // throwing.
                        if (items.data != null) {
                            // Only the first billing summary is used; a null first element is
                            // reported with the server message even though the status was success.
                            ClubBillingResponse billing = items.data.get(0);
                            if (billing != null) {
                                return billing;
                            } else {
                                throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                            }
                        }
                    } else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }

    public ClubBilling getBillingDetail(Activity activity, String type, String id, String ciclo) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getServerBillingDetailAction(serverActionBillingDetail,
                        context.getCurrentIdClub(), type, id, ciclo,
                        "31", serverDeviceValue, context.getUserType(), token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubBilling>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubBilling>>>(){});

                    if (items.status)
                    {
                        // When data is null the method returns null; an empty list ends as
                        // TimeOutException.
                        if (items.data != null ) {
                            return items.data.get(0);
                        }
                    } else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion

    //region Handicap
    public List<ClubFedegolfUser> getHandicapUserCode(Activity activity, String code) throws IOException, TimeOutException, ServerDataException{
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getHandicapUserByCode(serverActionHandicapUserCode,
                        context.getCurrentIdClub(), code,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubFedegolfUser>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>(){});
                    if (items.status)
                    {
                        // A success status with null data returns null; an empty list is returned
                        // as is.
                        if (items.data != null ) {
                            return items.data;
                        }
                    } else {
                        throw new ServerDataException(String.format("%s %s", serverErrorResponse, items.message));
                    }
                }
            } catch (JsonProcessingException e) {
                String error = e.toString();
                Log.d("json_Error",error);
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new TimeOutException();
            }
        }
        return null;
    }
    //endregion
}
