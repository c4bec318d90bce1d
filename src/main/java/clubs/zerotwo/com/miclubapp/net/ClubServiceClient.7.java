package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.pqr.ClubPQRState;
import clubs.zerotwo.com.miclubapp.employees.wrappers.schedule.ClubSchedule;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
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
 * Rest client for the club backend, built by AndroidAnnotations. Each call reads the club id and
 * user type from the ClubContext and adds a token from TokenHelper. It then parses the body into a
 * ClubServerResponse. Every method returns null when its Activity or context is null, the body is
 * empty, or parsing fails. A false status throws ServerDataException, except in the validatePay*
 * methods and getWebViewModuleInfo.
 */
@EBean
public class ClubServiceClient {

    /**
     * Generated and injected by AndroidAnnotations, so it is only usable on the instance the
     * framework builds, not on one made with new.
     */
    @RestService
    ClubServiceRestPort proxy;

    /**
     * Used only by validatePayDelivery, which has no Activity parameter. It must belong to an
     * application whose Application class is ClubApplication, or the cast fails.
     */
    @RootContext
    Context gContext;

    /**
     * Every method checks this for null before parsing. While it is null, every call still goes to
     * the server but returns null.
     */
    private ObjectMapper mMapper;

    /**
     * Sent as the device parameter on every request.
     */
    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;

    @StringRes(R.string.action_schedule)
    String serverActionSchedule;

    @StringRes(R.string.action_contact_comments)
    String serverContactComments;

    @StringRes(R.string.action_contact_member_comments)
    String serverContactMemberComments;

    @StringRes(R.string.action_close_session)
    String serverActionCloseSession;

    @StringRes(R.string.action_validate_pay_event)
    String serverActionValidatePayEvent;

    @StringRes(R.string.action_validate_pay_hotel)
    String serverActionValidatePayHotel;

    @StringRes(R.string.action_validate_pay_reservation)
    String serverActionValidatePayRes;

    @StringRes(R.string.action_web_module)
    String serverActionWebModule;

    @StringRes(R.string.action_get_submodules)
    String serverGetSubmodules;

    @StringRes(R.string.action_get_guest_v1_history)
    String serverActionHistoryGuestV1;

    @StringRes(R.string.action_get_guest_v2_history)
    String serverActionHistoryGuestV2;

    @StringRes(R.string.action_get_contractor_history)
    String serverActionHistoryContractors;

    @StringRes(R.string.action_verify_document_guest)
    String serverActionVerifyDocument;

    @StringRes(R.string.action_members)
    String serverActionMembers;

    @StringRes(R.string.action_get_pqr_states)
    String serverActionGetPQRStates;

    @StringRes(R.string.action_get_classifieds)
    String serverActionClassifieds;

    /**
     * Non-static inner class, so code outside the client can only create one through an existing
     * ClubServiceClient instance. The message is the server's own message text and may be null.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Carries no message or cause. Callers only learn that something other than an IOException or
     * a server error went wrong.
     */
    public class TimeOutException extends Exception{}

    /**
     * A false status throws with the server message, and so does a true status with null data. A
     * null Activity returns null without any request.
     */
    public List<Classified> getClassifieds(Activity activity, String idCategory, String idService, String location, String pageNumber) throws IOException, TimeOutException, ServerDataException {
        List<Classified> classifiedItems = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getClassified(serverActionClassifieds, clubContext.getCurrentIdClub(), idService, idCategory, location, pageNumber, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                // If mMapper is null, or the body is null or empty, nothing is parsed and the
                // method returns null without throwing.
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<Classified>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<Classified>>>() {
                    });
                    // Both the failed status and the missing data raise the same exception type,
                    // so callers cannot tell them apart by type.
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else {
                        if (resp.data != null) {
                            classifiedItems = resp.data;
                        } else throw new ServerDataException(resp.message);
                    }
                }
            } catch (JsonProcessingException e) {
                // A malformed or unexpected payload is only logged. The method then returns null
                // as if no data had arrived, so callers cannot tell a parse failure from an empty
                // result.
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                // JsonProcessingException is a subclass of IOException, so its catch clause has to
                // stay above this one. Swapping them makes the parse catch unreachable and the
                // class stops compiling.
                throw e;
            } catch (ServerDataException e) {
                // ServerDataException is rethrown here so the catch-all below does not turn a
                // server-reported error into a TimeOutException.
                throw e;
            } catch (Exception e) {
                // Any other exception becomes TimeOutException without its cause or message. That
                // includes runtime failures from the rest proxy, TokenHelper or a null
                // ClubContext, not just timeouts.
                throw new TimeOutException();
            }
        }
        return classifiedItems;
    }


    /**
     * Passes closeAllSessions through unchanged along with the user id from the ClubContext. A
     * false status throws, and on success the whole response is returned so the caller can read
     * its message.
     */
    public ClubServerResponse closeSession(Activity activity, String closeAllSessions) throws IOException, TimeOutException, ServerDataException {
        ClubServerResponse prQueryResponse = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try{
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getServerMemberUserAction(serverActionCloseSession, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), closeAllSessions, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && ! TextUtils.isEmpty(jsonPetition) && mMapper != null){
                    // Raw ClubServerResponse, so data is deserialized as Jackson's default untyped
                    // structure rather than a model class.
                    ClubServerResponse resp = (ClubServerResponse) mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else
                        prQueryResponse = resp;
                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (ServerDataException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return prQueryResponse;
    }


    /**
     * Unlike the list methods, this returns the response even when status is false. The caller
     * must check status itself. This method never throws ServerDataException.
     */
    public ClubServerResponse validatePayReservation(Activity activity, String tokenCVV, String reservationCode) throws IOException, TimeOutException {
        ClubServerResponse response = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if(activity != null) {
            application = (ClubApplication) activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // The reservation code goes first, ahead of the action name; the argument order
                // follows the proxy signature, not the other methods here.
                String jsonResponse = this.proxy.validatePayReservation(reservationCode, serverActionValidatePayRes, clubContext.getCurrentIdClub(), tokenCVV, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse) && mMapper != null) {
                    response = mMapper.readValue(jsonResponse, new TypeReference<ClubServerResponse>() {
                    });
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return response;
    }


    /**
     * Takes no Activity and resolves the ClubContext through gContext instead, so it works from
     * non-Activity callers. The status is not checked here, same as the other payment validations.
     */
    public ClubServerResponse validatePayDelivery(String orderClubId, String amountValue, String tokenCVV, String idInputMonth) throws IOException, TimeOutException {
        ClubServerResponse response = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (this.gContext != null){
            // getApplicationContext is cast straight to ClubApplication; any other application
            // class throws ClassCastException. That exception is caught below and reported as
            // TimeOutException.
            application = (ClubApplication)gContext.getApplicationContext();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonResponse = this.proxy.validatePayDelivery(tokenCVV, orderClubId, idInputMonth, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), amountValue, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse) && mMapper != null){
                    response = mMapper.readValue(jsonResponse, new TypeReference<ClubServerResponse>(){});
                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return response;
    }



    /**
     * Returns the raw response whatever its status, and the caller decides success or failure. A
     * null Activity or an unparseable body gives null.
     */
    public ClubServerResponse validatePayEvent(Activity activity, String tokenCVV, String eventIdClub) throws IOException, TimeOutException {
        ClubServerResponse response = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null) {
            application = (ClubApplication) activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonResponse = this.proxy.validatePayEvent(eventIdClub, serverActionValidatePayEvent, clubContext.getCurrentIdClub(), tokenCVV, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse) && mMapper != null) {
                    response = mMapper.readValue(jsonResponse, new TypeReference<ClubServerResponse>() {
                    });
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return response;
    }


    /**
     * Same contract as validatePayEvent, with the hotel id as the first proxy argument.
     */
    public ClubServerResponse validatePayHotel(Activity activity, String tokenCVV, String hotelIdClub) throws IOException, TimeOutException {
        ClubServerResponse response = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonResponse = this.proxy.validatePayHotel(hotelIdClub, serverActionValidatePayHotel, clubContext.getCurrentIdClub(), tokenCVV, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonResponse != null && ! TextUtils.isEmpty(jsonResponse) && mMapper != null){
                    response = mMapper.readValue(jsonResponse, new TypeReference<ClubServerResponse>(){});
                }
            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return response;
    }




    /**
     * A false status throws. A true status returns data as is, which may be null, unlike
     * getClassifieds.
     */
    public List<ClubContactComment> getContactComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException{
        List<ClubContactComment> comments = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getContactComments(idContact, serverContactComments, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubContactComment>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else
                        comments = resp.data;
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
        return comments;
    }



    /**
     * Calls the same proxy method as getContactComments. Only the action string differs, so the id
     * passed here is a member id, not a contact id.
     */
    public List<ClubContactComment> getContactMemberComments(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException{
        List<ClubContactComment> comments = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getContactComments(idMember, serverContactMemberComments, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubContactComment>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubContactComment>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else
                        comments = resp.data;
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
        return comments;
    }


    /**
     * A false status throws. With a true status, a null data list is returned as null rather than
     * raised.
     */
    public List<ClubSubmodule> getSubModules(Activity activity, String moduleId) throws IOException, TimeOutException, ServerDataException {
        List<ClubSubmodule> subModules = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getSubmodules(moduleId, serverGetSubmodules, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubSubmodule>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubSubmodule>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else{
                        subModules = resp.data;
                    }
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
        return subModules;
    }


    /**
     * The status flag is never read. The first element of the list is returned, and a missing or
     * empty list gives null. A false status therefore looks the same as no web module and never
     * throws ServerDataException.
     */
    public ClubWebView getWebViewModuleInfo(Activity activity, String idMember, String moduleId) throws IOException, TimeOutException{
        ClubWebView webViewInfo = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try{
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getModuleMemberInfo(moduleId, serverActionWebModule, idMember, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && ! TextUtils.isEmpty(jsonPetition) && mMapper != null){
                    ClubServerResponse<List<ClubWebView>> resp = mMapper.readValue(jsonPetition,
                            new TypeReference<ClubServerResponse<List<ClubWebView>>>() {});
                    // Any elements after the first are dropped.
                    if (resp.data != null && resp.data.size() > 0)
                        webViewInfo = resp.data.get(0);
                }
            }catch(JsonProcessingException e){
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return webViewInfo;
    }



    /**
     * Throws on a false status and also on null data. An empty list is returned as is, so empty
     * means no history rather than an error.
     */
    public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String date, String document)throws IOException, TimeOutException, ServerDataException {
        List<ClubHistoryGuest> historyGuests = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // The document comes first and the date third; keep this order in step with the
                // proxy signature.
                String jsonPetition = this.proxy.getHistoryGuestv1( document ,serverActionHistoryGuestV1,
                        date, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue,
                        clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubHistoryGuest>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else if (resp.data != null){
                        historyGuests = resp.data;
                    }else throw new ServerDataException(resp.message);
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
        return historyGuests;
    }

    /**
     * Same contract as getHistoryGuestV1; only the action string differs.
     */
    public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String date, String document) throws IOException, TimeOutException, ServerDataException {
        List<ClubHistoryGuest> historyGuests = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getHistoryGuestv2( document ,serverActionHistoryGuestV2,
                        date, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue,
                        clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubHistoryGuest>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else if (resp.data != null){
                        historyGuests = resp.data;
                    }else throw new ServerDataException(resp.message);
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
        return historyGuests;
    }

    /**
     * Same contract as the guest history calls, with the contractor action string. The results use
     * the ClubHistoryGuest model too.
     */
    public List<ClubHistoryGuest> getHistoryContractor(Activity activity, String date,String document) throws IOException, TimeOutException, ServerDataException {
        List<ClubHistoryGuest> historyGuests = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getHistoryContractors( document ,serverActionHistoryContractors,
                        date, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue
                        ,clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubHistoryGuest>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubHistoryGuest>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else {
                        if (resp.data != null){
                            historyGuests = resp.data;
                        }else throw new ServerDataException(resp.message);
                    }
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
        return historyGuests;
    }

    /**
     * Returns the access object from data. A false status throws, and a true status with null data
     * returns null.
     */
    public ClubAccessResponse verifyDocument(Activity activity, String idDocument) throws IOException, TimeOutException, ServerDataException {
        ClubAccessResponse accessResponse = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // Here the action name comes first and the document second, the reverse of the
                // history calls.
                String jsonPetition = this.proxy.getGuestDocument( serverActionVerifyDocument ,
                        idDocument, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue,
                        clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<ClubAccessResponse> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else{
                        accessResponse = resp.data;
                    }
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
        return accessResponse;
    }



    /**
     * The filter string is passed to the server unchanged. Both a false status and a null data
     * list throw ServerDataException.
     */
    public List<ClubMember> getClubAllMembersFilter(Activity activity, String filter) throws IOException, TimeOutException, ServerDataException {
        List<ClubMember> clubMembers = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getServerQueryAction(serverActionMembers, clubContext.getCurrentIdClub(), filter, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubMember>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubMember>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else {
                        if (resp.data != null)
                            clubMembers = resp.data;
                        else throw new ServerDataException(resp.message);
                    }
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
        return clubMembers;
    }




    /**
     * Takes no parameters beyond the club context. A false status throws, and a null data list is
     * returned as null.
     */
    public List<ClubPQRState> getPQRStates(Activity activity) throws IOException, TimeOutException, ServerDataException {
        List<ClubPQRState> states = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getServerAction(serverActionGetPQRStates, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubPQRState>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubPQRState>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else {
                        states = resp.data;
                    }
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
        return states;
    }



    /**
     * fromDate and toDate are passed as given, with no format check or ordering check here. The
     * user id comes from the ClubContext. A false status throws, and null data is returned as
     * null.
     */
    public List<ClubSchedule> getSchedule(Activity activity, String fromDate, String toDate) throws IOException, TimeOutException, ServerDataException {
        List<ClubSchedule> sched = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getServerDateMemberAction(serverActionSchedule, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), fromDate, toDate, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<ClubSchedule>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<ClubSchedule>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else
                        sched = resp.data;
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
        return sched;
    }

}
