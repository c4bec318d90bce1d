package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client for the club web service: holds the server action names, sets up
 * the REST proxy, and wraps the calls that fetch splash data, member info,
 * login, password recovery and sections from the server.
 */
@EBean
public class ClubServiceClient {

    /**
     * Inner, non-static classes, so creating one requires an enclosing ClubServiceClient instance.
     */
    public class TimeOutException extends Exception {}
    /**
     * Carries a message that comes either from the server or from a string resource.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message){
            super(message);
        }
    }
    /**
     * Both timeouts are in milliseconds, so 30000 gives 30 seconds for connecting and 30 seconds
     * for reading.
     */
    private static final int CONNECTION_TIME_OUT = 30000;
    private static final int READ_TIME_OUT = 30000;

    @RestService
    ClubServiceRestPort proxy;
    @RootContext
    Context gContext;

    private ObjectMapper mMapper;

    @StringRes(R.string.server_app_version)
    String serverAppVersion;
    @StringRes(R.string.server_app_device)
    String serverDevice;
    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;
    @StringRes(R.string.server_app_type_app)
    String serverTypeApp;

    @StringRes(R.string.action_login)
    String serverActionLogin;
    @StringRes(R.string.action_splash)
    String serverActionSplash;
    @StringRes(R.string.action_schedule)
    String serverActionSchedule;
    @StringRes(R.string.action_events)
    String serverActionEvents;
    @StringRes(R.string.action_services)
    String serverActionServices;
    @StringRes(R.string.action_restaurant)
    String serverActionRestaurants;
    @StringRes(R.string.action_club_areas)
    String serverActionClubAreas;
    @StringRes(R.string.action_news)
    String serverActionNews;
    @StringRes(R.string.action_type_documents)
    String serverActionTypeDocuments;
    @StringRes(R.string.action_galleries)
    String serverActionGalleries;
    @StringRes(R.string.action_members)
    String serverActionMembers;
    @StringRes(R.string.action_get_ads)
    String serverActionAds;
    @StringRes(R.string.action_get_assistants)
    String serverActionAssistants;
    @StringRes(R.string.action_get_user_fedegolf_name)
    String serverActionHandicapUserName;
    @StringRes(R.string.action_get_user_fedegolf_code)
    String serverActionHandicapUserCode;
    @StringRes(R.string.action_get_handicap_fedegolf)
    String serverActionFedeHandicap;
    @StringRes(R.string.action_get_games_handicap)
    String serverActionFedeGamesHandicap;
    @StringRes(R.string.action_get_detail_handicap)
    String serverActionFedeDetailHandicap;
    @StringRes(R.string.action_get_club_fedegolf)
    String serverActionFedeClub;
    @StringRes(R.string.action_get_field_fedegolf)
    String serverActionFedeField;
    @StringRes(R.string.action_get_brand_fedegolf)
    String serverActionFedeBrand;
    @StringRes(R.string.action_get_fedegolf_carduser)
    String serverActionFedegolfCardUser;
    @StringRes(R.string.action_get_hotel_config)
    String serverActionConfHotel;
    @StringRes(R.string.action_get_modes)
    String serverActionModes;
    @StringRes(R.string.action_dates_service)
    String serverActionDatesService;
    @StringRes(R.string.action_elements_hour_service)
    String serverActionHoursElementService;
    @StringRes(R.string.action_elements_service)
    String serverActionElementsService;
    @StringRes(R.string.action_date_elements_service)
    String serverActionElementsDateService;
    @StringRes(R.string.action_hours_elements_service)
    String serverActionElementsHourService;
    @StringRes(R.string.action_hours_service)
    String serverActionHoursService;
    @StringRes(R.string.action_hours_without_element_service)
    String serverActionHoursWithoutElementService;
    @StringRes(R.string.action_member_reservations)
    String serverActionMemberReservations;
    @StringRes(R.string.action_golf_elements_tee)
    String serverActionGolfTeeService;
    @StringRes(R.string.action_golf_courses_service)
    String serverActionGolfCourses;
    @StringRes(R.string.action_close_session)
    String serverActionCloseSession;
    @StringRes(R.string.action_info_member)
    String serverActionInfoMember;
    @StringRes(R.string.action_member_in_group_reservations)
    String serverActionInGroupMemberReservations;
    @StringRes(R.string.action_associated_reservations)
    String serverActionAssociatedReservations;


    @StringRes(R.string.pwd_token)
    String pwdToken;
    @StringRes(R.string.config_classifieds)
    String serverClassifiedConfig;
    @StringRes(R.string.action_get_auth)
    String serverActionAuthsMember;
    @StringRes(R.string.action_cancel_school_auth)
    String serverActionSchoolDelete;
    @StringRes(R.string.action_students_member)
    String serverActionSchoolStudents;
    @StringRes(R.string.action_school_validate)
    String serverActionSchoolValidate;
    @StringRes(R.string.action_get_classifieds)
    String serverActionClassifieds;
    @StringRes(R.string.action_get_classifieds_categories)
    String serverActionCategoryClassifieds;
    @StringRes(R.string.action_can_be_user_added_in_group)
    String serverActionCanUserBeAdded;
    @StringRes(R.string.get_doors)
    String serverActionDoors;
    @StringRes(R.string.action_get_billings)
    String serverActionBillings;
    @StringRes(R.string.action_get_billing_detail)
    String serverActionBillingDetail;
    @StringRes(R.string.get_benefits)
    String serverActionBenefits;
    @StringRes(R.string.get_category_benefits)
    String serverActionCategoryBenefits;
    @StringRes(R.string.get_contact_register_config)
    String serverActionGetContactRegConfig;
    @StringRes(R.string.action_recover_password)
    String serverActionRecoverPassword;


    @StringRes(R.string.action_recover_employee_password)
    String serverActionRecoverEmployeePassword;

    @StringRes(R.string.action_get_my_events)
    String serverActionMemberEvents;

    @StringRes(R.string.action_beneficiaries)
    String serverActionBeneficiaries;
    @StringRes(R.string.get_fields_access)
    String serverActionFieldsAccess;
    @StringRes(R.string.get_flags_action)
    String setFlagsAction;


    @StringRes(R.string.user_token)
    String userToken;
    @StringRes(R.string.get_token)
    String actionGetToken;
    @StringRes(R.string.get_working_tools)
    String actionWorkingTools;
    @StringRes(R.string.action_get_hotel_guest)
    String serverActionGuestHotel;
    @StringRes(R.string.get_faq_questions_categories)
    String serverActionGetQuestionsFaq;
    @StringRes(R.string.get_faq_config)
    String serverActionGetFaqConfig;
    @StringRes(R.string.get_faq_categories)
    String serverActionCategoryFaq;
    @StringRes(R.string.get_score_poll)
    String serverActionGetScorePoll;
    @StringRes(R.string.get_config_score_poll)
    String serverActionGetConfigScorePoll;
    @StringRes(R.string.get_voting_config)
    String serverActionVotingConfig;
    @StringRes(R.string.get_news_config)
    String serverActionGetNewsConfig;
    @StringRes(R.string.get_local_notifications)
    String serverActionGetLocalNotification;
    @StringRes(R.string.search_guest_tag)
    String serverActionSearchTag;
    @StringRes(R.string.get_labels)
    String serverActionLabels;
    @StringRes(R.string.action_club_areas_employee)
    String serverActionClubEmployeeAreas;
    @StringRes(R.string.action_access_employee_parameters)
    String serverActionAccessEmployeeParameters;
    @StringRes(R.string.action_access_parameters)
    String serverActionAccessParameters;
    @StringRes(R.string.action_events_employee)
    String serverActionEmployeeEvents;
    @StringRes(R.string.action_news_employee)
    String serverActionEmployeeNews;
    @StringRes(R.string.action_galleries_employee)
    String serverActionEmployeeGalleries;
    @StringRes(R.string.action_type_documents_employee)
    String serverActionEmployeeTypeDocuments;
    @StringRes(R.string.action_type_documents_employee_1)
    String serverActionEmployeeTypeDocuments1;
    @StringRes(R.string.action_type_documents_employee_2)
    String serverActionEmployeeTypeDocuments2;
    @StringRes(R.string.action_type_documents_1)
    String serverActionTypeDocuments1;
    @StringRes(R.string.action_type_documents_2)
    String serverActionTypeDocuments2;
    @StringRes(R.string.get_jobs)
    String serverGetJobs;


    @StringRes(R.string.get_personal_documents)
    String serverActionPersonalDocuments;
    @StringRes(R.string.get_job_config)
    String serverJobsConfig;
    @StringRes(R.string.get_movility_fields)
    String serverActionGetMovilityFields;
    @StringRes(R.string.get_dyn_guest_field)
    String serverGetGuestDynamic;
    @StringRes(R.string.get_dyn_contractor_field)
    String serverGetContractorDynamic;
    @StringRes(R.string.get_fields_diagnosic)
    String serverActionGetDiagnosicFields;
    @StringRes(R.string.get_req_vehicles)
    String serverActionGetReqVehicles;
    @StringRes(R.string.get_aknowledge_category)
    String serverGetCategoryAknowledge;
    @StringRes(R.string.get_aknowledge)
    String serverGetAknowledge;
    @StringRes(R.string.get_aknowledge_groups)
    String serverGetAknowledgeGroup;
    @StringRes(R.string.get_vehicles)
    String serverGetVehicles;
    @StringRes(R.string.get_missingobjs)
    String serverActionMissingObj;
    @StringRes(R.string.get_missingobj_config)
    String serverMissingObjConfig;
    @StringRes(R.string.get_missingobj_category)
    String serverActionCategoryMissing;
    @StringRes(R.string.get_user_missingobjs)
    String serverActionMissingUserObj;
    @StringRes(R.string.action_get_contractor_history)
    String serverActionHistoryContractors;
    @StringRes(R.string.action_verify_document_guest)
    String serverActionVerifyDocument;
    @StringRes(R.string.action_get_guest_v2_history)
    String serverActionHistoryGuestV2;
    @StringRes(R.string.get_parking_config)
    String serverGetParkingConfig;
    @StringRes(R.string.remove_hotel_guest)
    String serverRemoveHotelGuest;
    @StringRes(R.string.get_mail_config)
    String serverGetMailConfig;
    @StringRes(R.string.action_get_user_mails)
    String serverGetMail;
    @StringRes(R.string.action_get_user_mails_types)
    String serverGetMailTypes;
    @StringRes(R.string.action_get_guest_v1_history)
    String serverActionHistoryGuestV1;
    @StringRes(R.string.action_previous_guest_member)
    String serverActionPreviousGuestMember;
    @StringRes(R.string.get_routes)
    String serverActionGetRoutes;
    @StringRes(R.string.get_routes_person)
    String serverActionGetUsersRoute;
    @StringRes(R.string.action_pqr_type)
    String serverActionGetPQRTypes;
    @StringRes(R.string.action_pqr_type_employee)
    String serverActionGetPQREmployeeTypes;
    @StringRes(R.string.action_get_pqr_states)
    String serverActionGetPQRStates;
    @StringRes(R.string.action_member_pqrs)
    String serverActionMemberPQRS;
    @StringRes(R.string.action_get_dates_validation)
    String serverActionRoomsHotel;
    @StringRes(R.string.action_contact_comments)
    String serverContactComments;
    @StringRes(R.string.action_contact_member_comments)
    String serverContactMemberComments;
    @StringRes(R.string.action_get_hotel_reservation)
    String serverActionHotelResMember;
    @StringRes(R.string.action_get_guests_member)
    String serverActionGuestMember;
    @StringRes(R.string.action_validate_pay_reservation)
    String serverActionValidatePayRes;
    @StringRes(R.string.action_validate_pay_event)
    String serverActionValidatePayEvent;
    @StringRes(R.string.action_exchanges_member)
    String serverActionExchangeMember;
    @StringRes(R.string.action_exchanges_clubes)
    String serverActionClubExchange;
    @StringRes(R.string.action_validate_pay_hotel)
    String serverActionValidatePayHotel;
    @StringRes(R.string.action_is_photo_user_changed)
    String serverActionIsUserChangedPhoto;
    @StringRes(R.string.action_is_photo_employee_changed)
    String serverActionIsEmployeeChangedPhoto;
    @StringRes(R.string.action_get_notifications)
    String serverActionMemberNotification;
    @StringRes(R.string.action_web_module)
    String serverActionWebModule;
    @StringRes(R.string.conection_error_login)
    String serverErrorLoginData;
    @StringRes(R.string.action_get_submodules)
    String serverGetSubmodules;
    @StringRes(R.string.server_error_response)
    String serverErrorData;
    @StringRes(R.string.server_error)
    String serverErrorResponse;

    String baseUrl = "https://app.club-service.example/services/club.php";


    @AfterInject
    public void init(){
        mMapper = new ObjectMapper();
        // Case-insensitive property matching lets the server's field names bind to the wrapper
        // fields regardless of capitalisation.
        mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

        // Every proxy call is resolved against this root URL, so it must be set before any request
        // is made.
        proxy.setRootUrl(baseUrl);
        DingoHttpComponentsClientHttpRequestFactory factory = new DingoHttpComponentsClientHttpRequestFactory();
        proxy.getRestTemplate().setRequestFactory(factory);
        ((SimpleClientHttpRequestFactory)proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
        ((SimpleClientHttpRequestFactory)proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(CONNECTION_TIME_OUT);
    }

    /**
     * Returns null when the activity is null or the body is empty. Network failures rethrow the
     * IOException; other failures surface as TimeOutException.
     */
    public ClubInformation getSystemParameters(Activity iContext, String userId) throws IOException, TimeOutException, ServerDataException {
        if(iContext == null) return  null;
        Log.d("CLUBES_SITEOPTION","site option start");
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();

        ClubInformation info = null;
        try {
            String token = TokenHelper.getToken(this);
            String clubId = context.getCurrentIdClub();
            String requestData = "";
            // With no user id the plain action is called. Otherwise the member variant also sends
            // the club's user-id parameter key together with the given id.
            if(TextUtils.isEmpty(userId))
                requestData = proxy.getServerAction(serverActionSplash, clubId, "31", serverDeviceValue, context.getUserType(), token);
            else
                requestData = proxy.getServerMemberUserAction(serverActionSplash,clubId,context.getKeyParamWSUserId(),userId,"31",serverDeviceValue,context.getUserType(),token);
            if (!TextUtils.isEmpty(requestData) && mMapper != null) {
                ClubServerResponse response = mMapper.readValue(requestData, new TypeReference<ClubServerResponse<List<ClubInformation>>>() {
                });
                if(response.status){

                    if( null == response.data)
                        throw new ServerDataException(serverErrorData);
                    else
                    {
                        // Only the first element of the data list is used. An empty list throws
                        // IndexOutOfBoundsException, which the generic catch below turns into
                        // TimeOutException.
                        info = ((List<ClubInformation>)response.data).get(0);

                        // These writes persist the splash response into the club context. They run
                        // only after a successful status with non-null data, so a failed call
                        // leaves the previously stored values untouched.
                        context.writeSplash(info.splashes);
                        context.writeGeoGeneral(info.geoInfo);
                        context.writeInfoClub(info);
                        context.writeLabelsLoginHandicap(info);
                        context.writeAppModules(info.appDrawerModules, info.appCenterModules);
                        // Update the database
                        ModulesWriteDBManager dbmgr = ModulesWriteDBManager.getInstance();
                        // getInstance may return null here; the database refresh is then skipped
                        // and the context writes above still stand.
                        if(dbmgr!=null)
                            dbmgr.notifyWriteDB();

                    }
                }else
                    throw new ServerDataException(response.message);
            }
        }catch (JsonProcessingException e){
            Log.d("info:json_Error", e.toString());
        }catch (IOException e){
            Log.d("info:ioexception_Error", e.toString());
            throw  e;
        }catch (Exception e){
            Log.d("info:exception_Error", e.toString());
             throw new TimeOutException();
        }

        return info;
    }

    /**
     * Fetches and stores the member's info. Returns null for a null activity, an empty body, null
     * data or unparsable JSON.
     */
    public ClubMember getInfoMember(Activity iContext, String lDataId) throws IOException, TimeOutException, ServerDataException {
        ClubMember member = null;
        if(iContext == null) return  null;
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();

            SCManager crypto = SCManager.getInstance();

            // The member id is encrypted with SCManager before it is sent. The reply data is
            // decrypted with the matching decnc call below, so both ends must use the same
            // SCManager instance.
            String lEncryptedData = crypto.ednc(lDataId);

            try {
                String token = TokenHelper.getToken(this);

                MultiValueMap<String, Object> data = new LinkedMultiValueMap();
                data.add("action", serverActionInfoMember);
                data.add("data", lEncryptedData);
                // The version parameter always carries the literal "31", the same value the GET
                // requests send.
                data.add(serverAppVersion,"31");
                data.add(serverDevice,serverDeviceValue);
                data.add(serverTypeApp,context.getUserType());
                data.add("TokenID",token);
                data.add("IDClub",context.getCurrentIdClub());

                String responseData = proxy.setServerPost(data);

                if (!TextUtils.isEmpty(responseData) && mMapper != null) {
                    ClubServerResponse response = mMapper.readValue(responseData, new TypeReference<ClubServerResponse>() {
                    });

                    if(response.status){
                        // A true status with null data is not an error; the method then returns
                        // null without writing anything to the context.
                        if( null != response.data)
                        {
                            //decrypt the data
                            String decryptedData = crypto.decnc((String) response.data);
                            ClubMember readMember = mMapper.readValue(decryptedData, new TypeReference<ClubMember>() {
                            });
                            context.writeMemberInfo(readMember);
                            member = readMember;
                        }
                    }else
                        throw new ServerDataException(response.message);
                }

            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch (IOException e){
                throw  e;
            }catch (ServerDataException e){
                throw  e;
            }
            catch (Exception e){
                throw new TimeOutException();
            }

        return member;
    }

    /**
     * Posts the login data and, on success, stores the returned member. Returns null in the same
     * cases as getInfoMember.
     */
    public ClubMember login(Activity iContext, String lData) throws IOException, TimeOutException, ServerDataException {
        ClubMember member = null;
        if(iContext == null) return  null;
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();
        try {
            String token = TokenHelper.getToken(this);

            MultiValueMap<String, Object> data = new LinkedMultiValueMap();
            data.add("action", serverActionLogin);
            data.add("data", lData);
            data.add(serverAppVersion,"31");
            data.add(serverDevice,serverDeviceValue);
            data.add(serverTypeApp,context.getUserType());
            data.add("TokenID",token);
            data.add("IDClub",context.getCurrentIdClub());

            String responseData = proxy.setServerPost(data);

            if (!TextUtils.isEmpty(responseData) && mMapper != null) {
                ClubServerResponse response = mMapper.readValue(responseData, new TypeReference<ClubServerResponse>() {
                });

                if(response.status){
                    // A true status with null data returns null and leaves the stored member info
                    // unchanged.
                    if( null != response.data)
                    {
                        //decrypt the data
                        String decryptedData = SCManager.getInstance().decnc((String)response.data);
                        ClubMember readMember = mMapper.readValue(decryptedData, new TypeReference<ClubMember>() {
                        });
                        context.writeMemberInfo(readMember);
                        // This runs only after the member info has been written, and it receives
                        // the raw login data together with the club id the server returned.
                        context.logaxz(iContext,lData,readMember.idClub);
                        member = readMember;
                    }
                }else
                    throw new ServerDataException(response.message);
            }

        }catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
        }catch (IOException e){
            throw  e;
        }catch (ServerDataException e){
            throw  e;
        }
        catch (Exception e){
            throw new TimeOutException();
        }

        return member;
    }

    /**
     * Returns null when the activity is null or the body is empty. Otherwise it returns the parsed
     * response only when its status is true.
     */
    public ClubServerResponse recoverPassword(Activity activity, String data) throws IOException,TimeOutException,ServerDataException{
        ClubServerResponse response = null;
        if(activity !=  null){
            try {
                String token = TokenHelper.getToken(this);
                ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
                String recoverAction = this.serverActionRecoverPassword;

                // Employees use a separate recovery action. The comparison ignores case, and it
                // fails with a NullPointerException if getUserType returns null.
                if(clubContext.getUserType().equalsIgnoreCase("Empleado")){
                    recoverAction = this.serverActionRecoverEmployeePassword;
                }

                String responseData = proxy.recoverPassword(recoverAction, data, clubContext.getCurrentIdClub(),"31"
                        ,this.serverDeviceValue,clubContext.getUserType(),token);

                if(responseData != null && ! TextUtils.isEmpty(responseData) && mMapper != null){
                    response = mMapper.readValue(responseData,new TypeReference<ClubServerResponse<ClubMember>>(){});
                    // A false status throws with the server message; a true status returns the
                    // parsed response to the caller as-is.
                    if(!response.status)
                        throw new ServerDataException(response.message);
                }

            }catch (JsonProcessingException e){
                Log.d("json_Error", e.toString());
            }catch (IOException e){
                throw  e;
            }catch (ServerDataException e){
                throw e;
            }
            catch (Exception e){
                 throw  new TimeOutException();
            }

        }
        return response;
    }

    /**
     * The url argument is the action name sent to the server, not a full address; the root URL is
     * set in init.
     */
    public List<ClubSection> getSectionContent(Activity iContext, String url,String userId ) throws IOException, TimeOutException, ServerDataException{
        if(iContext == null) return  null;
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();

        List<ClubSection> appServices = null;
        try {
            String token = TokenHelper.getToken(this);
            String resp  = "";
            // The same branching as in getSystemParameters: an empty or null userId selects the
            // request that carries no member parameters.
            if(TextUtils.isEmpty(userId))
                resp = proxy.getServerAction(url, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), token);
            else
                resp = proxy.getServerMemberUserAction(url,context.getCurrentIdClub(),context.getKeyParamWSUserId(),userId,
                        "31",serverDeviceValue,context.getUserType(),token);
            if(resp != null && !TextUtils.isEmpty(resp) && mMapper != null){
                ClubServerResponse response = mMapper.readValue(resp,new TypeReference<ClubServerResponse<List<ClubSection>>>(){} );
                // On success the data list is returned unchanged and may be null. On failure the
                // server message is prefixed with the generic error text.
                if(response.status)
                    appServices = (List<ClubSection>) response.data;
                else
                    throw new ServerDataException(serverErrorResponse + " " + response.message);
            }
        }catch (JsonProcessingException e){
            Log.d("json_Error", e.toString());
        }catch (IOException e){
            throw  e;
        }catch (ServerDataException e){
            throw  e;
        }catch (Exception e){
            throw new TimeOutException();
        }
        return  appServices;
    }



}
