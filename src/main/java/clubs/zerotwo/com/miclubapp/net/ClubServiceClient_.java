/*
 * Builds a ClubServiceClient bound to a Context. It fills the inherited string fields from the
 * app's string resources, creates the REST port, then calls init. Every getInstance_ call yields a
 * separate client, so the resources are read again for each caller and each client holds its own
 * context. The order inside init_ is fixed: strings first, then the port, then init. As a result
 * init and any method called afterwards see every field set.
 */
package clubs.zerotwo.com.miclubapp.net;

import android.content.Context;
import android.content.res.Resources;

import clubs.zerotwo.com.miclubapp.R;

/**
 * Adds only the context and the setup steps; all request logic stays in ClubServiceClient.
 */
public final class ClubServiceClient_
    extends ClubServiceClient
{

    /**
     * Held for the client's lifetime. The fragments here pass getActivity(), so their client holds
     * that activity.
     */
    private Context context_;

    /**
     * Private, so getInstance_ is the only way in. Because init_ runs inside the constructor, no
     * caller can see a half-filled client.
     */
    private ClubServiceClient_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * A plain @EBean (no scope): every call builds a new client bound to the given context.
     */
    public static ClubServiceClient_ getInstance_(Context context) {
        return new ClubServiceClient_(context);
    }

    private void init_() {
        // Fetched once and reused for every lookup. A null context fails here with
        // NullPointerException, before any field is set.
        Resources resources_ = context_.getResources();
        // The inherited gContext receives the same context that this class keeps.
        gContext = context_;
        // These values come from resources rather than literals, so they follow the app's resource
        // files, including any configuration-specific variants.
        serverAppVersion = resources_.getString(R.string.server_app_version);
        serverDevice = resources_.getString(R.string.server_app_device);
        serverDeviceValue = resources_.getString(R.string.server_app_device_value);
        serverTypeApp = resources_.getString(R.string.server_app_type_app);
        // From here, each field takes one resource. Field and resource names do not always match,
        // e.g. serverActionRestaurants reads action_restaurant, so a change must follow the
        // R.string id, not the field name.
        serverActionLogin = resources_.getString(R.string.action_login);
        serverActionSplash = resources_.getString(R.string.action_splash);
        serverActionSchedule = resources_.getString(R.string.action_schedule);
        serverActionEvents = resources_.getString(R.string.action_events);
        serverActionServices = resources_.getString(R.string.action_services);
        serverActionRestaurants = resources_.getString(R.string.action_restaurant);
        serverActionClubAreas = resources_.getString(R.string.action_club_areas);
        serverActionNews = resources_.getString(R.string.action_news);
        serverActionTypeDocuments = resources_.getString(R.string.action_type_documents);
        serverActionGalleries = resources_.getString(R.string.action_galleries);
        serverActionMembers = resources_.getString(R.string.action_members);
        serverActionAds = resources_.getString(R.string.action_get_ads);
        serverActionAssistants = resources_.getString(R.string.action_get_assistants);
        // Here the pattern breaks again: serverActionHandicapUserName reads
        // action_get_user_fedegolf_name, and serverActionHandicapUserCode reads
        // action_get_user_fedegolf_code.
        serverActionHandicapUserName = resources_.getString(R.string.action_get_user_fedegolf_name);
        serverActionHandicapUserCode = resources_.getString(R.string.action_get_user_fedegolf_code);
        serverActionFedeHandicap = resources_.getString(R.string.action_get_handicap_fedegolf);
        serverActionFedeGamesHandicap = resources_.getString(R.string.action_get_games_handicap);
        serverActionFedeDetailHandicap = resources_.getString(R.string.action_get_detail_handicap);
        serverActionFedeClub = resources_.getString(R.string.action_get_club_fedegolf);
        serverActionFedeField = resources_.getString(R.string.action_get_field_fedegolf);
        serverActionFedeBrand = resources_.getString(R.string.action_get_brand_fedegolf);
        serverActionFedegolfCardUser = resources_.getString(R.string.action_get_fedegolf_carduser);
        serverActionConfHotel = resources_.getString(R.string.action_get_hotel_config);
        serverActionModes = resources_.getString(R.string.action_get_modes);
        serverActionDatesService = resources_.getString(R.string.action_dates_service);
        // The field names cross over: serverActionHoursElementService reads
        // action_elements_hour_service, whereas serverActionElementsHourService reads
        // action_hours_elements_service. Check the id before swapping either.
        serverActionHoursElementService = resources_.getString(R.string.action_elements_hour_service);
        serverActionElementsService = resources_.getString(R.string.action_elements_service);
        serverActionElementsDateService = resources_.getString(R.string.action_date_elements_service);
        serverActionElementsHourService = resources_.getString(R.string.action_hours_elements_service);
        serverActionHoursService = resources_.getString(R.string.action_hours_service);
        serverActionHoursWithoutElementService = resources_.getString(R.string.action_hours_without_element_service);
        serverActionMemberReservations = resources_.getString(R.string.action_member_reservations);
        serverActionGolfTeeService = resources_.getString(R.string.action_golf_elements_tee);
        serverActionGolfCourses = resources_.getString(R.string.action_golf_courses_service);
        serverActionCloseSession = resources_.getString(R.string.action_close_session);
        serverActionInfoMember = resources_.getString(R.string.action_info_member);
        serverActionInGroupMemberReservations = resources_.getString(R.string.action_member_in_group_reservations);
        serverActionAssociatedReservations = resources_.getString(R.string.action_associated_reservations);
        // pwdToken is loaded the same way as the action names, from its own resource.
        pwdToken = resources_.getString(R.string.pwd_token);
        // The only field here read from a config_ resource, config_classifieds.
        serverClassifiedConfig = resources_.getString(R.string.config_classifieds);
        serverActionAuthsMember = resources_.getString(R.string.action_get_auth);
        serverActionSchoolDelete = resources_.getString(R.string.action_cancel_school_auth);
        serverActionSchoolStudents = resources_.getString(R.string.action_students_member);
        serverActionSchoolValidate = resources_.getString(R.string.action_school_validate);
        serverActionClassifieds = resources_.getString(R.string.action_get_classifieds);
        serverActionCategoryClassifieds = resources_.getString(R.string.action_get_classifieds_categories);
        serverActionCanUserBeAdded = resources_.getString(R.string.action_can_be_user_added_in_group);
        // From here several resources use a get_ prefix instead of action_, e.g. get_doors,
        // get_benefits and get_labels.
        serverActionDoors = resources_.getString(R.string.get_doors);
        serverActionBillings = resources_.getString(R.string.action_get_billings);
        serverActionBillingDetail = resources_.getString(R.string.action_get_billing_detail);
        serverActionBenefits = resources_.getString(R.string.get_benefits);
        serverActionCategoryBenefits = resources_.getString(R.string.get_category_benefits);
        serverActionGetContactRegConfig = resources_.getString(R.string.get_contact_register_config);
        serverActionRecoverPassword = resources_.getString(R.string.action_recover_password);
        serverActionRecoverEmployeePassword = resources_.getString(R.string.action_recover_employee_password);
        serverActionMemberEvents = resources_.getString(R.string.action_get_my_events);
        serverActionBeneficiaries = resources_.getString(R.string.action_beneficiaries);
        serverActionFieldsAccess = resources_.getString(R.string.get_fields_access);
        // setFlagsAction keeps its own naming and reads get_flags_action.
        setFlagsAction = resources_.getString(R.string.get_flags_action);
        // userToken and actionGetToken are read from user_token and get_token in the same pass.
        userToken = resources_.getString(R.string.user_token);
        actionGetToken = resources_.getString(R.string.get_token);
        actionWorkingTools = resources_.getString(R.string.get_working_tools);
        serverActionGuestHotel = resources_.getString(R.string.action_get_hotel_guest);
        serverActionGetQuestionsFaq = resources_.getString(R.string.get_faq_questions_categories);
        serverActionGetFaqConfig = resources_.getString(R.string.get_faq_config);
        serverActionCategoryFaq = resources_.getString(R.string.get_faq_categories);
        serverActionGetScorePoll = resources_.getString(R.string.get_score_poll);
        serverActionGetConfigScorePoll = resources_.getString(R.string.get_config_score_poll);
        serverActionVotingConfig = resources_.getString(R.string.get_voting_config);
        serverActionGetNewsConfig = resources_.getString(R.string.get_news_config);
        serverActionGetLocalNotification = resources_.getString(R.string.get_local_notifications);
        serverActionSearchTag = resources_.getString(R.string.search_guest_tag);
        serverActionLabels = resources_.getString(R.string.get_labels);
        // Employee variants begin here, each read from its own resource, separate from the member
        // fields above.
        serverActionClubEmployeeAreas = resources_.getString(R.string.action_club_areas_employee);
        serverActionAccessEmployeeParameters = resources_.getString(R.string.action_access_employee_parameters);
        serverActionAccessParameters = resources_.getString(R.string.action_access_parameters);
        serverActionEmployeeEvents = resources_.getString(R.string.action_events_employee);
        serverActionEmployeeNews = resources_.getString(R.string.action_news_employee);
        serverActionEmployeeGalleries = resources_.getString(R.string.action_galleries_employee);
        serverActionEmployeeTypeDocuments = resources_.getString(R.string.action_type_documents_employee);
        // The numbered document-type fields, 1 and 2 for employee and member, each map to the
        // resource with the same suffix.
        serverActionEmployeeTypeDocuments1 = resources_.getString(R.string.action_type_documents_employee_1);
        serverActionEmployeeTypeDocuments2 = resources_.getString(R.string.action_type_documents_employee_2);
        serverActionTypeDocuments1 = resources_.getString(R.string.action_type_documents_1);
        serverActionTypeDocuments2 = resources_.getString(R.string.action_type_documents_2);
        serverGetJobs = resources_.getString(R.string.get_jobs);
        serverActionPersonalDocuments = resources_.getString(R.string.get_personal_documents);
        serverJobsConfig = resources_.getString(R.string.get_job_config);
        serverActionGetMovilityFields = resources_.getString(R.string.get_movility_fields);
        serverGetGuestDynamic = resources_.getString(R.string.get_dyn_guest_field);
        serverGetContractorDynamic = resources_.getString(R.string.get_dyn_contractor_field);
        serverActionGetDiagnosicFields = resources_.getString(R.string.get_fields_diagnosic);
        serverActionGetReqVehicles = resources_.getString(R.string.get_req_vehicles);
        // The field names keep the resources' "aknowledge" spelling, so searches for these must
        // use that form.
        serverGetCategoryAknowledge = resources_.getString(R.string.get_aknowledge_category);
        serverGetAknowledge = resources_.getString(R.string.get_aknowledge);
        serverGetAknowledgeGroup = resources_.getString(R.string.get_aknowledge_groups);
        serverGetVehicles = resources_.getString(R.string.get_vehicles);
        serverActionMissingObj = resources_.getString(R.string.get_missingobjs);
        serverMissingObjConfig = resources_.getString(R.string.get_missingobj_config);
        serverActionCategoryMissing = resources_.getString(R.string.get_missingobj_category);
        serverActionMissingUserObj = resources_.getString(R.string.get_user_missingobjs);
        serverActionHistoryContractors = resources_.getString(R.string.action_get_contractor_history);
        serverActionVerifyDocument = resources_.getString(R.string.action_verify_document_guest);
        serverActionHistoryGuestV2 = resources_.getString(R.string.action_get_guest_v2_history);
        serverGetParkingConfig = resources_.getString(R.string.get_parking_config);
        serverRemoveHotelGuest = resources_.getString(R.string.remove_hotel_guest);
        serverGetMailConfig = resources_.getString(R.string.get_mail_config);
        serverGetMail = resources_.getString(R.string.action_get_user_mails);
        serverGetMailTypes = resources_.getString(R.string.action_get_user_mails_types);
        // serverActionHistoryGuestV1 is set here, apart from serverActionHistoryGuestV2 above.
        // Both read their own v1 or v2 history resource.
        serverActionHistoryGuestV1 = resources_.getString(R.string.action_get_guest_v1_history);
        serverActionPreviousGuestMember = resources_.getString(R.string.action_previous_guest_member);
        serverActionGetRoutes = resources_.getString(R.string.get_routes);
        serverActionGetUsersRoute = resources_.getString(R.string.get_routes_person);
        serverActionGetPQRTypes = resources_.getString(R.string.action_pqr_type);
        serverActionGetPQREmployeeTypes = resources_.getString(R.string.action_pqr_type_employee);
        serverActionGetPQRStates = resources_.getString(R.string.action_get_pqr_states);
        serverActionMemberPQRS = resources_.getString(R.string.action_member_pqrs);
        // serverActionRoomsHotel reads action_get_dates_validation, another field whose name
        // differs from its resource.
        serverActionRoomsHotel = resources_.getString(R.string.action_get_dates_validation);
        serverContactComments = resources_.getString(R.string.action_contact_comments);
        serverContactMemberComments = resources_.getString(R.string.action_contact_member_comments);
        serverActionHotelResMember = resources_.getString(R.string.action_get_hotel_reservation);
        serverActionGuestMember = resources_.getString(R.string.action_get_guests_member);
        serverActionValidatePayRes = resources_.getString(R.string.action_validate_pay_reservation);
        serverActionValidatePayEvent = resources_.getString(R.string.action_validate_pay_event);
        serverActionExchangeMember = resources_.getString(R.string.action_exchanges_member);
        serverActionClubExchange = resources_.getString(R.string.action_exchanges_clubes);
        serverActionValidatePayHotel = resources_.getString(R.string.action_validate_pay_hotel);
        serverActionIsUserChangedPhoto = resources_.getString(R.string.action_is_photo_user_changed);
        serverActionIsEmployeeChangedPhoto = resources_.getString(R.string.action_is_photo_employee_changed);
        serverActionMemberNotification = resources_.getString(R.string.action_get_notifications);
        serverActionWebModule = resources_.getString(R.string.action_web_module);
        // The last strings in this block are message texts, not actions, and their names cross.
        // serverErrorData reads server_error_response, serverErrorResponse reads server_error, and
        // serverErrorLoginData reads conection_error_login.
        serverErrorLoginData = resources_.getString(R.string.conection_error_login);
        serverGetSubmodules = resources_.getString(R.string.action_get_submodules);
        serverErrorData = resources_.getString(R.string.server_error_response);
        serverErrorResponse = resources_.getString(R.string.server_error);
        // A new REST port is built for each client, with the same context, after every string
        // field is set.
        proxy = new ClubServiceRestPort_(context_);
        // The @AfterInject method runs last, once the resources and the REST port are in place.
        init();
    }

}
