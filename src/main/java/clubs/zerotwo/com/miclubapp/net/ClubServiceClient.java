/*
 * Sends every request of the app to one club web service and turns each JSON reply into the app's
 * wrapper objects. `init` runs after injection: it builds the shared Jackson mapper, sets the
 * proxy's root URL and installs a request factory with 30-second limits. Nearly every request
 * method then follows one path. It reads the club id and user type from the `ClubContext` held by
 * `ClubApplication` and fetches a token through `TokenHelper`. It calls one proxy method with an
 * action name taken from the string resources, parses a `ClubServerResponse` and checks its
 * status. A false status becomes `ServerDataException` and a malformed reply is logged and yields
 * null. IOExceptions pass through unchanged and any other exception becomes `TimeOutException`. A
 * few methods write results back into `ClubContext`, and the form-post helpers append the shared
 * club, version, device, user-type and token entries to the caller's map.
 */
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
import clubs.zerotwo.com.miclubapp.homedbManager.ModulesWriteDBManager;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.managers.SCManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubInformation;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubNews;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.ClubToken;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.Benefit;
import clubs.zerotwo.com.miclubapp.wrappers.benefits.BenefitCategory;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBilling;
import clubs.zerotwo.com.miclubapp.wrappers.billing.ClubBillingResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.Classified;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedConfig;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailConfig;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailResponse;
import clubs.zerotwo.com.miclubapp.wrappers.mail.ClubMailType;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjConfig;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.news.ClubNewsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubArea;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQR;
import clubs.zerotwo.com.miclubapp.wrappers.pqrs.ClubPQRSType;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDate;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResDateElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResService;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistant;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant.ClubReservationAssistantResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.beneficiaries.ClubReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.modes.ClubReservationMode;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.submodules.ClubSubmodule;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.webview.ClubWebView;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;

import com.dingo.activities.net.DingoHttpComponentsClientHttpRequestFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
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
     * Thrown by the last catch clause of most request methods for any exception that is not an
     * IOException or a ServerDataException. That includes runtime failures inside the try block,
     * such as a failed cast, a null dereference or `get(0)` on an empty list, so the name does not
     * mean a timeout occurred. It carries no message and no cause. It is a non-static inner class,
     * so code outside this class can only create one through an instance, for example `client.new
     * TimeOutException()`.
     */
    public class TimeOutException extends Exception {}
    /**
     * Reports a reply that parsed but was refused or lacked data a method needs. The message is
     * whatever the throwing method built. Often that is the local server_error text, one space and
     * the server's own message; sometimes it is the server message alone, or a fixed text such as
     * the one `getToken` uses. Like `TimeOutException`, it is a non-static inner class, so outside
     * code needs an instance to create one.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String message){
            super(message);
        }
    }
    /**
     * Both limits are in milliseconds, so each allows 30 seconds. Neither is read anywhere except
     * the two timeout setters at the end of `init`, which apply them to the request factory
     * installed there.
     */
    private static final int CONNECTION_TIME_OUT = 30000;
    /**
     * Longest wait for response data once a connection is open; establishing the connection is
     * bounded separately by the constant above.
     */
    private static final int READ_TIME_OUT = 30000;

    /**
     * AndroidAnnotations generates and injects this proxy. Every request method hands it an action
     * name plus the common parameters and gets back the raw reply body as a String. `init` gives
     * it the root URL and request factory that all of those calls then share.
     */
    @RestService
    ClubServiceRestPort proxy;
    /**
     * Root context injected into the bean. The methods that take no Activity or Context argument
     * use it instead: news, restaurants, events, galleries, contacts, deliveries, FAQ, mobility,
     * acknowledgements and the contact register. Each casts its application context to
     * `ClubApplication` and returns null when this field is null.
     */
    @RootContext
    Context gContext;

    /**
     * Shared by every request method and created once in `init` with case-insensitive property
     * matching. A configured ObjectMapper can be used from several threads at once, so concurrent
     * requests may parse through this single instance.
     */
    private ObjectMapper mMapper;

    /**
     * These three resource strings are form keys, not values. `getInfoMember`, `login`, `getToken`
     * and the form-post helpers put the literal "31" under `serverAppVersion`, `serverDeviceValue`
     * under `serverDevice`, and the ClubContext user type under `serverTypeApp`.
     */
    @StringRes(R.string.server_app_version)
    String serverAppVersion;
    @StringRes(R.string.server_app_device)
    String serverDevice;
    /**
     * Sent with every request. The proxy calls pass it positionally right after the "31" literal;
     * the form posts put it under the key held in `serverDevice`.
     */
    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;
    @StringRes(R.string.server_app_type_app)
    String serverTypeApp;

    /**
     * From here on, most fields are operation names read from string resources. Each is handed to
     * the proxy or placed in a form's action entry, so one root URL serves every operation.
     * Changing a resource therefore changes which server operation a method reaches, with no edit
     * to the method.
     */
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
    /**
     * Shared by `getReservations`, `getReservationById` and `getReservationEmployeeById`. The
     * three requests differ only in the proxy method chosen and the extra ids it sends, not in the
     * action name.
     */
    @StringRes(R.string.action_member_reservations)
    String serverActionMemberReservations;
    @StringRes(R.string.action_golf_elements_tee)
    String serverActionGolfTeeService;
    @StringRes(R.string.action_golf_courses_service)
    String serverActionGolfCourses;
    @StringRes(R.string.action_close_session)
    String serverActionCloseSession;
    /**
     * Used only by `getInfoMember`, as the value of the action form entry next to the encrypted
     * member id.
     */
    @StringRes(R.string.action_info_member)
    String serverActionInfoMember;
    @StringRes(R.string.action_member_in_group_reservations)
    String serverActionInGroupMemberReservations;
    @StringRes(R.string.action_associated_reservations)
    String serverActionAssociatedReservations;


    /**
     * Sent by `getToken` under the Clave form key, paired with `userToken` under Usuario, to
     * request a `ClubToken`; no other method reads it.
     */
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
    /**
     * Value of the action form entry in `postLocalNotifications`, the only method that posts
     * notification flags.
     */
    @StringRes(R.string.get_flags_action)
    String setFlagsAction;


    /**
     * Sent by `getToken` under the Usuario form key; its partner under Clave is `pwdToken`.
     */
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
    /**
     * From here, several fields are employee counterparts of member actions. Methods switch to
     * them when `ClubContext.getUserType()` equals Empleado, ignoring case. Examples are
     * `getClubAreas`, `getAccessParameters`, `getEvents`, `getGalleries` and `getTypeDocuments`.
     */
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
    /**
     * These document actions are picked by `getTypeDocuments` when `typeDocument` is 1 or 2. The
     * `_employee_` variants replace the plain ones for the Empleado user type.
     */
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
    /**
     * Message of the `ServerDataException` thrown when a true-status reply lacks the data a method
     * needs. `getSystemParameters` and `getAccessParameters` use it instead of the server's
     * message.
     */
    @StringRes(R.string.server_error_response)
    String serverErrorData;
    /**
     * Prefix for most `ServerDataException` messages, joined to the server's message by one space.
     * For example, a server message "sin cupo" yields the server_error text, a space, then "sin
     * cupo".
     */
    @StringRes(R.string.server_error)
    String serverErrorResponse;

    /**
     * Default root for all proxy calls. Only `init` reads this field, and only once, so assigning
     * it after `init` has run does not change the root the proxy was given.
     */
    String baseUrl = "https://app.club-service.example/services/club.php";


    @AfterInject
    public void init(){
        // Built once for the bean instead of per call, so each request reuses the same configured
        // instance and its internal type caches.
        mMapper = new ObjectMapper();
        // Matches JSON keys to wrapper fields regardless of case. A reply key written Status or
        // STATUS still fills the `status` field that every method tests.
        mMapper.configure(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES, true);

        // Every proxy call is resolved against this root URL, so it must be set before any request
        // is made. The system property club.server.url, when set, overrides the default baseUrl.
        proxy.setRootUrl(System.getProperty("club.server.url", baseUrl));
        // Replaces the proxy's default request factory. It must be installed before the two
        // timeout lines, which read the factory back from the RestTemplate and configure whichever
        // one is current at that moment.
        DingoHttpComponentsClientHttpRequestFactory factory = new DingoHttpComponentsClientHttpRequestFactory();
        // The two lines after this one cast the installed factory to
        // `SimpleClientHttpRequestFactory`. If the factory is not of that type, `init` fails with
        // ClassCastException and the timeouts are never set.
        proxy.getRestTemplate().setRequestFactory(factory);
        ((SimpleClientHttpRequestFactory)proxy.getRestTemplate().getRequestFactory()).setReadTimeout(READ_TIME_OUT);
        ((SimpleClientHttpRequestFactory)proxy.getRestTemplate().getRequestFactory()).setConnectTimeout(CONNECTION_TIME_OUT);
    }

    /**
     * Returns null when the activity is null or the body is empty. Network failures rethrow the
     * IOException, a false status or no data gives ServerDataException; other failures surface as
     * TimeOutException.
     */
    public ClubInformation getSystemParameters(Activity iContext, String userId) throws IOException, TimeOutException, ServerDataException {
        // A null Activity means nothing is requested and null is returned. No token is fetched and
        // no state in `ClubContext` changes.
        if(iContext == null) return  null;
        Log.d("CLUBES_SITEOPTION","site option start");
        // This cast runs before the try block. An Activity whose application is not a
        // `ClubApplication` throws ClassCastException straight to the caller instead of becoming
        // `TimeOutException`.
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();

        // Only a parsed reply with a true status and a non-empty list assigns this. An empty body,
        // a missing mapper or unparseable JSON leave it null, and null is returned.
        ClubInformation info = null;
        try {
            // Fetched inside the try. Anything `TokenHelper` throws other than an IOException or
            // `ServerDataException` ends as `TimeOutException` through the last catch.
            String token = TokenHelper.getToken(this);
            String clubId = context.getCurrentIdClub();
            String requestData = "";
            // An empty or null `userId` selects the club-wide splash request. A non-empty one adds
            // the id under the key that `ClubContext.getKeyParamWSUserId()` returns.
            if(TextUtils.isEmpty(userId))
                requestData = proxy.getServerAction(serverActionSplash, clubId, "31", serverDeviceValue, context.getUserType(), token);
            else
                requestData = proxy.getServerMemberUserAction(serverActionSplash,clubId,context.getKeyParamWSUserId(),userId,"31",serverDeviceValue,context.getUserType(),token);
            // With no body, parsing is skipped and the method returns null without raising
            // anything.
            if (!TextUtils.isEmpty(requestData) && mMapper != null) {
                // The TypeReference supplies the element type, so at run time `data` really holds
                // `ClubInformation` objects. The declared variable is raw, which is why the list
                // casts below are needed.
                ClubServerResponse response = mMapper.readValue(requestData, new TypeReference<ClubServerResponse<List<ClubInformation>>>() {
                });
                if(response.status){

                    // A true status alone is not enough. A missing or empty list is reported with
                    // the local `serverErrorData` text, not the server's message.
                    if( null == response.data || ((List<ClubInformation>)response.data).isEmpty())
                        throw new ServerDataException(serverErrorData);
                    else
                    {
                        // Only the first element of the data list is used.
                        info = ((List<ClubInformation>)response.data).get(0);

                        // The five writes store parts of the same `ClubInformation` in
                        // `ClubContext`. All of them finish before `notifyWriteDB` is called, so
                        // the notification comes after the modules are stored.
                        context.writeSplash(info.splashes);
                        context.writeGeoGeneral(info.geoInfo);
                        context.writeInfoClub(info);
                        context.writeLabelsLoginHandicap(info);
                        context.writeAppModules(info.appDrawerModules, info.appCenterModules);
                        // Update the database
                        ModulesWriteDBManager dbmgr = ModulesWriteDBManager.getInstance();
                        // `getInstance` may return null; the notification is then skipped and
                        // `info` is still returned.
                        if(dbmgr!=null)
                            dbmgr.notifyWriteDB();

                    }
                }else
                    throw new ServerDataException(response.message);
            }
        }catch (JsonProcessingException e){
            // JsonProcessingException is a subclass of IOException, so this clause has to come
            // before the IOException one; in the other order the compiler rejects the later clause
            // as unreachable. A malformed reply is only logged here, `info` is still null, and the
            // caller gets null rather than an exception.
            Log.d("info:json_Error", e.toString());
        }catch (IOException e){
            Log.d("info:ioexception_Error", e.toString());
            // Logged and rethrown unchanged, so callers can tell network failures from server
            // refusals and other errors.
            throw  e;
        }catch (ServerDataException e){
            // This clause has to come before the generic one below. Without it, a
            // `ServerDataException` raised in the try would be caught there and replaced by a
            // message-less `TimeOutException`.
            throw e;
        }catch (Exception e){
            Log.d("info:exception_Error", e.toString());
             // Everything else ends here after a log line, including runtime failures such as a
             // null field in `info`.
             throw new TimeOutException();
        }

        return info;
    }

    /**
     * Loads the member's profile with a form post whose data entry is the encrypted id. The
     * reply's data string is decrypted and parsed a second time into `ClubMember`, which is also
     * stored in `ClubContext`. Null is returned for a null Activity, an empty body, a true status
     * with null data, or any JSON error, including one in the decrypted text.
     */
    public ClubMember getInfoMember(Activity iContext, String lDataId) throws IOException, TimeOutException, ServerDataException {
        ClubMember member = null;
        // This check comes before the Activity is used, so returning here skips both encryption
        // and the request.
        if(iContext == null) return  null;
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();

            // `SCManager.getInstance` and `encrypt` run before the try block. Anything they throw
            // reaches the caller unwrapped instead of becoming `TimeOutException`.
            SCManager crypto = SCManager.getInstance();

            // The member id is encrypted with SCManager before it is sent. The reply data is
            // decrypted with the matching decrypt call below, so both ends must use the same
            // SCManager instance.
            String lEncryptedData = crypto.encrypt(lDataId);

            try {
                String token = TokenHelper.getToken(this);

                // Form body for the post; each `add` appends a value under its key. The action,
                // data, TokenID and IDClub keys are literal, while the version, device and
                // user-type keys come from resources.
                MultiValueMap<String, Object> data = new LinkedMultiValueMap();
                data.add("action", serverActionInfoMember);
                data.add("data", lEncryptedData);
                data.add(serverAppVersion,"31");
                data.add(serverDevice,serverDeviceValue);
                data.add(serverTypeApp,context.getUserType());
                // The token travels in the form body under TokenID, the same key the other form
                // posts in this class use.
                data.add("TokenID",token);
                data.add("IDClub",context.getCurrentIdClub());

                // `setServerPost` sends the whole map. Every form post in this class goes through
                // it, and the action entry selects the operation.
                String responseData = proxy.setServerPost(data);

                if (!TextUtils.isEmpty(responseData) && mMapper != null) {
                    // Parsed without a generic data type, so `data` is whatever Jackson builds for
                    // that JSON value. A string is expected because it is cast to String for
                    // decryption; any other shape fails the cast and the call ends in
                    // `TimeOutException`.
                    ClubServerResponse response = mMapper.readValue(responseData, new TypeReference<ClubServerResponse>() {
                    });

                    if(response.status){
                        // A true status with no data leaves `member` null. Nothing is stored and
                        // no exception is raised.
                        if( null != response.data)
                        {
                            //decrypt the data
                            String decryptedData = crypto.decrypt((String) response.data);
                            // Second parse, of the decrypted plaintext. If it throws
                            // JsonProcessingException, the outer catch only logs it, `member`
                            // stays null and nothing is written to `ClubContext`.
                            ClubMember readMember = mMapper.readValue(decryptedData, new TypeReference<ClubMember>() {
                            });
                            // Stored before returning, so later reads of member info through
                            // `ClubContext` see the fresh copy even if the caller discards the
                            // result.
                            context.writeMemberInfo(readMember);
                            member = readMember;
                        }
                    }else
                        throw new ServerDataException(response.message);
                }

            }catch (JsonProcessingException e){
                // Covers both parses. A bad outer reply and a bad decrypted payload look the same
                // to the caller: a null result.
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
     * Sends the caller's prepared login payload as the data entry without encrypting it here, then
     * decrypts and parses the reply as `getInfoMember` does. On success, the member and the login
     * data are both stored in `ClubContext` and the member is returned. The null and exception
     * outcomes match `getInfoMember`.
     */
    public ClubMember login(Activity iContext, String lData) throws IOException, TimeOutException, ServerDataException {
        ClubMember member = null;
        if(iContext == null) return  null;
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();
        try {
            String token = TokenHelper.getToken(this);

            MultiValueMap<String, Object> data = new LinkedMultiValueMap();
            data.add("action", serverActionLogin);
            // `lData` is sent exactly as given; any encoding or encryption of the credentials has
            // to be done by the caller.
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
                    if( null != response.data)
                    {
                        //decrypt the data
                        String decryptedData = SCManager.getInstance().decrypt((String)response.data);
                        // Parsed from the decrypted text. The `idClub` of this member, not the
                        // current club id, is what gets passed to `writeLoginData`.
                        ClubMember readMember = mMapper.readValue(decryptedData, new TypeReference<ClubMember>() {
                        });
                        // Member info is written first and login data second. Both happen only
                        // after the decrypted text parsed, so a malformed reply never reaches
                        // either write.
                        context.writeMemberInfo(readMember);
                        context.writeLoginData(iContext,lData,readMember.idClub);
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
     * Requests a password reset and returns the whole parsed reply, with `data` typed as
     * `ClubMember`. Null comes back for a null Activity, an empty body, a missing mapper or bad
     * JSON. A false status throws `ServerDataException` carrying only the server's message, with
     * no local prefix.
     */
    public ClubServerResponse recoverPassword(Activity activity, String data) throws IOException,TimeOutException,ServerDataException{
        ClubServerResponse response = null;
        if(activity !=  null){
            try {
                String token = TokenHelper.getToken(this);
                // Unlike most methods here, the `ClubApplication` cast sits inside the try. An
                // Activity with another application class therefore surfaces as
                // `TimeOutException`.
                ClubContext clubContext = ((ClubApplication)activity.getApplication()).getContext();
                String recoverAction = this.serverActionRecoverPassword;

                // Employee accounts use a separate recovery action. The test ignores case, so
                // Empleado, EMPLEADO and empleado all switch it. A null user type throws
                // NullPointerException here, which ends as `TimeOutException`.
                if(clubContext.getUserType().equalsIgnoreCase("Empleado")){
                    recoverAction = this.serverActionRecoverEmployeePassword;
                }

                String responseData = proxy.recoverPassword(recoverAction, data, clubContext.getCurrentIdClub(),"31"
                        ,this.serverDeviceValue,clubContext.getUserType(),token);

                if(responseData != null && ! TextUtils.isEmpty(responseData) && mMapper != null){
                    response = mMapper.readValue(responseData,new TypeReference<ClubServerResponse<ClubMember>>(){});
                    // Only a false status throws. A true-status reply is returned whole, and its
                    // `data` may be null.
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
     * The action name is sent to the server, not a full address; the root URL is
     * set in init.
     */
    public List<ClubSection> getSectionContent(Activity iContext, String action,String userId ) throws IOException, TimeOutException, ServerDataException{
        // A null Activity returns null before any request. The caller supplies the action name, so
        // the same method serves any section whose reply is a list of `ClubSection`.
        if(iContext == null) return  null;
        ClubContext context = ((ClubApplication) iContext.getApplication()).getContext();

        List<ClubSection> appServices = null;
        try {
            String token = TokenHelper.getToken(this);
            String resp  = "";
            // Same choice as in `getSystemParameters`: an empty `userId` sends the club-wide
            // request, and otherwise the id goes under ClubContext's user key.
            if(TextUtils.isEmpty(userId))
                resp = proxy.getServerAction(action, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), token);
            else
                resp = proxy.getServerMemberUserAction(action,context.getCurrentIdClub(),context.getKeyParamWSUserId(),userId,
                        "31",serverDeviceValue,context.getUserType(),token);
            if(resp != null && !TextUtils.isEmpty(resp) && mMapper != null){
                ClubServerResponse response = mMapper.readValue(resp,new TypeReference<ClubServerResponse<List<ClubSection>>>(){} );
                // Returns `data` as it is, which may be null or empty on a true status. Only a
                // false status throws, with the server_error prefix.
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

    /**
     * Uses the injected root context instead of an Activity, so it can run without a screen. The
     * caller supplies the action, and the section id is sent together with a possibly blanked user
     * key. Null comes back when `gContext` is null, the body is empty, the mapper is missing or
     * the JSON is bad.
     */
    public List<ClubNews> getNews(String id_action, String id_Section, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            // `getApplicationContext` is cast to `ClubApplication` outside the try, so another
            // application class throws ClassCastException directly to the caller.
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // the placeholder section user id is sent as an empty value
                if(!TextUtils.isEmpty(keyParamWSUserId) && keyParamWSUserId.equals("SECTION_USER_ID")){
                    keyParamWSUserId = "";
                }
                // Two user values are sent: ClubContext's user key name and the caller's
                // `keyParamWSUserId`, possibly blanked. They fill the slots the proxy method
                // declares in this order, so the argument order here must match it.
                String result = proxy.getServerSectionAction(id_action, context.getCurrentIdClub(), context.getKeyParamWSUserId(), id_Section, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubNews>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubNews>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // Returned without a null check, so a true-status reply with no data gives
                    // null, the same result as an empty body.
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
     * Club-wide restaurant list: no user or section values, only the club id and the common
     * parameters. The outcomes for a null context, an empty body or bad JSON match `getNews`.
     */
    public List<ClubRestaurant> getRestaurants() throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // The restaurants action is fixed from resources here, unlike `getNews`, where the
                // caller passes the action.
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
     * Works like `getNews`, but adds a date and switches to the employee events action for the
     * Empleado user type. The date string is passed through unchanged, so its format is whatever
     * the caller and the server agree on.
     */
    public List<ClubEvents> getEvents(String id_Section, String keyParamWSUserId, String date) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                if(!TextUtils.isEmpty(keyParamWSUserId) && keyParamWSUserId.equals("SECTION_USER_ID")){
                    keyParamWSUserId = "";
                }
                String serverAction = serverActionEvents;
                // The user type is read inside the try. If it is null, the NullPointerException
                // ends the call as `TimeOutException`.
                if (context.getUserType().equalsIgnoreCase("Empleado")){
                    serverAction = serverActionEmployeeEvents;
                }

                // The date-aware proxy variant takes `date` after the token, the last position of
                // this call.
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
     * Same flow as `getNews`, with the action switched to the employee galleries action for the
     * Empleado user type. There is no date parameter.
     */
    public List<ClubGallery> getGalleries(String id_Section, String keyParamWSUserId) throws IOException, TimeOutException, ServerDataException {
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                if(!TextUtils.isEmpty(keyParamWSUserId) && keyParamWSUserId.equals("SECTION_USER_ID")){
                    keyParamWSUserId = "";
                }
                // Starts from the member action and is replaced only for employees. Any other user
                // type, including an empty one, keeps the member galleries action.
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
     * The directory search sends the caller's query as Busqueda, not a key from the
     * context.
     */
    public List<ClubContact> getContacts(String serverAction, String query) throws IOException, TimeOutException, ServerDataException {
        // Returns the reply's `data` unchecked on a true status. The caller picks the action, so
        // member and employee directories can share this method.
        if (gContext != null) {
            ClubContext context = ((ClubApplication) gContext.getApplicationContext()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // The query-style proxy call sends the club id and the search text but no user key
                // from `ClubContext`.
                String result = proxy.getServerQueryAction(serverAction, context.getCurrentIdClub(), query, "31", serverDeviceValue, context.getUserType(), tokenValue);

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
     * Guests of the given member. `memberId` fills the member slot of `getServerMemberAction`
     * directly instead of going under ClubContext's user key.
     */
    public List<ClubGuestMember> getMemberGuests(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            // The Activity-based methods read the context inside the null check but before the
            // try. A wrong application class therefore throws ClassCastException to the caller.
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerMemberAction(serverActionGuestMember, context.getCurrentIdClub(), memberId, "31", serverDeviceValue, context.getUserType(), tokenValue);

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
     * Same request shape as `getMemberGuests` with the previous-guests action. The caller's
     * `keyParamWSUserId` is sent in the slot that `memberId` takes there.
     */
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
     * Cancels an invitation with an action chosen by the caller. On a true status it returns the
     * whole parsed reply, whose untyped `data` and `message` the caller may read; on a false
     * status it throws with the server_error prefix.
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
                    // Status is the only check; a true status with no data still counts as
                    // success.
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
     * Same outcomes as `cancelGuestInvitation`, through `cancelAutorizationAction` instead. The id
     * to cancel is still passed as `idInvitation`, right after the club id.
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
     * Reservation services of a section. `id_Section` goes in the user-value slot of
     * `getServerMemberUserAction`, after ClubContext's user key.
     */
    public List<ClubResService> getServices(Activity activity, String id_Section) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // ClubContext's user key fills the key slot, so the server receives the section id
                // under that key name.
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
     * Picks one of six document actions from `typeDocument` and the user type, then requests the
     * list for the section and user. For example, `typeDocument` 2 for an Empleado user sends
     * `serverActionEmployeeTypeDocuments2`. A value of 5 matches no case and keeps the member
     * action `serverActionTypeDocuments`, even for employees.
     */
    public List<ClubFile> getTypeDocuments(Activity activity, String id_Section, String keyParamWSUserId, int typeDocument) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // Default for values other than 0, 1 and 2. Case 0 sets it again only so that the
                // employee switch can apply.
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

                // Every document type uses the submodule variant of the proxy call. ClubContext's
                // user key, the section and the caller's `keyParamWSUserId` are sent together.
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
     * Lists the elements of the service serviceId.
     */
    public List<ClubResElement> getElements(Activity activity, String serviceId) throws IOException, TimeOutException, ServerDataException {
        // Returns `data` unchecked on a true status. A null Activity, an empty body, a missing
        // mapper or bad JSON give null.
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                String result = proxy.getServerServiceAction(serverActionElementsService, context.getCurrentIdClub(), serviceId, "31", serverDeviceValue, context.getUserType(), tokenValue);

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
     * Asks for the dates of an element and returns the dates list of the first service in the
     * reply, or an empty list when the reply has none. `keyParamWS`, `date` and `turnId` are
     * passed through unchanged, and ClubContext's user key is sent as well.
     */
    public List<ClubResDate> getDates(Activity activity, String elementId, String keyParamWS, String date, String turnId) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // The argument order differs from most calls: `keyParamWS` comes before the club
                // id, and ClubContext's user key follows the token, just before `turnId`.
                String result = proxy.getServerDateServiceAction(serverActionDatesService, keyParamWS, context.getCurrentIdClub(), elementId, date, "31", serverDeviceValue, context.getUserType(),tokenValue, context.getKeyParamWSUserId(), turnId);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    // The reply is modelled as a list of `ClubResService`, each carrying its own
                    // dates, and only the first is read.
                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // An empty data list means no dates. A null first entry becomes a
                    // ServerDataException.
                    if (response.data.isEmpty()) {
                        return new ArrayList<>();
                    }
                    // Reached only with a non-empty list. The `isEmpty` call above dereferences
                    // `data`, so a true status with null data ends in NullPointerException and
                    // then `TimeOutException`.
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
     * Fetches an element's availability over a number of days between two hours. It returns the
     * first element list of the first service's `dateElements`. `days` becomes text by
     * concatenation, so 7 is sent as "7".
     */
    public List<ClubResDateElement> getElementsDate(Activity activity, String elementId, String keyParamWSUser, int days, String date, String initHour, String endHour) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String tokenValue = TokenHelper.getToken(this);
                // `keyParamWSUser`, `days`, `date` and `initHour` come before ClubContext's user
                // key, and `endHour` follows it. The order is fixed by this proxy method and must
                // not be rearranged.
                String result = proxy.getServerServiceDateTurnsAction(serverActionElementsDateService, context.getCurrentIdClub(), elementId, keyParamWSUser, ""+days, date, initHour, context.getKeyParamWSUserId(), endHour, "31", serverDeviceValue, context.getUserType(), tokenValue);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubResService>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubResService>>>() {
                    });
                    if (!response.status) {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                    // Nothing here checks for empty lists. An empty `data` or an empty
                    // `dateElements` throws IndexOutOfBoundsException, and a null `dateElements`
                    // throws NullPointerException; both become `TimeOutException`. A null first
                    // service throws `ServerDataException` with the server_error prefix.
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

    /**
     * Golf courses for a start date and hour. The list is returned as parsed, so a true status
     * with no data gives null.
     */
    public List<ClubGolfCourseResElement> getGolfCourses(Activity activity, String dateFrom, String dateHour) throws IOException, TimeOutException, ServerDataException {
        List<ClubGolfCourseResElement> golCourses = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                // `dateFrom` and `dateHour` fill the same two slots that `getHoursService` uses
                // for its date and type.
                String jsonGolCourse = proxy.getServerServiceDateAction(serverActionGolfCourses, ctx.getCurrentIdClub(),
                        dateFrom, dateHour, "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonGolCourse != null && !TextUtils.isEmpty(jsonGolCourse) && mMapper != null) {
                    ClubServerResponse<List<ClubGolfCourseResElement>> responseServer = mMapper.readValue(jsonGolCourse, new TypeReference<ClubServerResponse<List<ClubGolfCourseResElement>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    golCourses = responseServer.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return golCourses;
    }

    /**
     * Hours for one element between `hourI` and `hourF` on a date. The reply wraps the hours:
     * `data` is a list of `ClubResHourResponse`, and the result is the `response` list of its
     * first entry.
     */
    public List<ClubResHour> getHoursElementService(Activity activity, String date, String hourI, String hourF, String element) throws IOException, TimeOutException, ServerDataException {
        List<ClubResHour> hoursActivity = null;
        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // ClubContext's user key and the element are appended after the token, the last
                // two arguments of this proxy method.
                String jsonHours = proxy.getHourElementAction(serverActionHoursElementService, ctx
                                .getCurrentIdClub(), date, hourI, hourF, "31", serverDeviceValue, ctx.getUserType(),
                        token, ctx.getKeyParamWSUserId(), element);

                if (jsonHours != null && !TextUtils.isEmpty(jsonHours) && mMapper != null) {
                    ClubServerResponse<List<ClubResHourResponse>> responseServer = mMapper.readValue(jsonHours, new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    // A true status with null data is treated as a server error. An empty data
                    // list means no hours.
                    if (responseServer.data != null && responseServer.data.isEmpty()) {
                        return new ArrayList<>();
                    }
                    if (responseServer.data != null) {
                        // Only the first wrapper is read; any further entries in `data` are
                        // ignored.
                        hoursActivity = responseServer.data.get(0).response;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return hoursActivity;
    }

    /**
     * Same unwrapping as `getHoursElementService`, but with no element: `duration` is sent as text
     * (60 becomes "60") together with `type`. Empty data gives an empty list, null data throws,
     * and otherwise the first wrapper's hours are returned.
     */
    public List<ClubResHour> getHoursWithoutElementService(Activity activity, String date, String hourI, int duration, String type) throws IOException, TimeOutException, ServerDataException {
        List<ClubResHour> hoursActivity = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                // Neither ClubContext's user key nor a member id is sent, so the reply depends
                // only on the club, date, hour, duration and type.
                String jsonHours = proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService, ctx.getCurrentIdClub(), date, hourI
                        , duration + "", type, "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonHours != null && !TextUtils.isEmpty(jsonHours) && mMapper != null) {
                    ClubServerResponse<List<ClubResHourResponse>> responseServer = mMapper.readValue(jsonHours, new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    if (responseServer.data != null && responseServer.data.isEmpty()) {
                        return new ArrayList<>();
                    }
                    if (responseServer.data != null) {
                        hoursActivity = responseServer.data.get(0).response;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return hoursActivity;
    }

    /**
     * Unlike the element variants, the reply's `data` here is the hour list itself, with no
     * wrapper. A true status with null data throws `ServerDataException` with the server_error
     * prefix.
     */
    public List<ClubResHour> getHoursService(Activity activity, String date, String type) throws IOException, TimeOutException, ServerDataException {
        List<ClubResHour> hoursActivity = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String jsonHours = proxy.getServerServiceDateAction(serverActionHoursService,
                        ctx.getCurrentIdClub(), date, type, "31", serverDeviceValue, ctx.getUserType(), token);
                if (jsonHours != null && !TextUtils.isEmpty(jsonHours) && mMapper != null) {

                    // Parsed straight into a list of `ClubResHour`, so an empty list on a true
                    // status is returned as is.
                    ClubServerResponse<List<ClubResHour>> responseServer = mMapper.readValue(jsonHours, new TypeReference<ClubServerResponse<List<ClubResHour>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    if (responseServer.data != null) {
                        hoursActivity = responseServer.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return hoursActivity;
    }

    /**
     * Elements free between two hours on a date, taken from the first `ClubResElementResponse`.
     * Empty data returns an empty list, null data throws `ServerDataException`, and otherwise the
     * wrapper's list is returned.
     */
    public List<ClubResElement> getElementsHourService(Activity activity, String date, String hourI, String hourF) throws IOException, TimeOutException, ServerDataException {
        List<ClubResElement> elements = null;
        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);

                String jsonElements = proxy.getActionDateHourAction(serverActionElementsHourService,
                        ctx.getCurrentIdClub(), date, hourI, hourF, "31", serverDeviceValue, ctx.getUserType(), token);


                if (jsonElements != null && !TextUtils.isEmpty(jsonElements) && mMapper != null) {
                    ClubServerResponse<List<ClubResElementResponse>> responseServer = mMapper.readValue(jsonElements, new TypeReference<ClubServerResponse<List<ClubResElementResponse>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    if (responseServer.data != null && responseServer.data.isEmpty()) {
                        return new ArrayList<>();
                    }
                    if (responseServer.data != null) {
                        // The wrapper itself is not null-checked. A null first entry throws
                        // NullPointerException on the next line, which ends as `TimeOutException`.
                        ClubResElementResponse responseAux = responseServer.data.get(0);
                        elements = responseAux.response;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return elements;
    }

    /**
     * Golf tee elements between two hours on a date. The data handling matches
     * `getElementsHourService`, with `ClubResGolfElementResponse` as the wrapper.
     */
    public List<ClubGolResHourTeeElement> getElementsGolfService(Activity activity, String date, String hourI, String hourF) throws IOException, TimeOutException, ServerDataException {
        List<ClubGolResHourTeeElement> elements = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String jsonElements = proxy.getGolfElements(serverActionGolfTeeService, ctx
                        .getCurrentIdClub(), date, hourI, hourF, "31", serverDeviceValue, ctx.getUserType(),
                        token);

                if (jsonElements != null && !TextUtils.isEmpty(jsonElements) && mMapper != null) {
                    ClubServerResponse<List<ClubResGolfElementResponse>> responseServer = mMapper.readValue(jsonElements, new TypeReference<ClubServerResponse<List<ClubResGolfElementResponse>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    if (responseServer.data != null && responseServer.data.isEmpty()) {
                        return new ArrayList<>();
                    }
                    if (responseServer.data != null) {
                        // As in the other unwrapping methods, only the first wrapper counts; a
                        // null one fails on the next line and ends as `TimeOutException`.
                        ClubResGolfElementResponse responseAux = responseServer.data.get(0);
                        elements = responseAux.response;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return elements;
    }

    /**
     * Searches members by a field id and filter text. A true-status reply with no data throws
     * `ServerDataException`, so "no matches" is returned only when the server sends an empty list.
     */
    public List<ClubMember> getClubMembersFilter(Activity activity, String idField, String filter) throws IOException, TimeOutException, ServerDataException {
        List<ClubMember> members = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                // `idField` and `filter` fill the query and user slots of the query-user proxy
                // call, in that order.
                String jsonMembers = proxy.getServerQueryActionUser(serverActionMembers, ctx.getCurrentIdClub(), idField, filter,
                        "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonMembers != null && !TextUtils.isEmpty(jsonMembers) && mMapper != null) {
                    ClubServerResponse<List<ClubMember>> responseServer = mMapper.readValue(jsonMembers, new TypeReference<ClubServerResponse<List<ClubMember>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    if (responseServer.data != null) {
                        members = responseServer.data;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return members;
    }

    /**
     * Asks whether `idUser` may be added to a reservation at the given date and hour for the
     * current user. A false status throws, so a false return never comes from the server. It means
     * no usable reply: a null Activity, an empty body, a missing mapper or bad JSON.
     */
    public boolean isUserValidableForAdd(Activity activity, String idUser, String date, String hour) throws IOException, TimeOutException, ServerDataException {
        boolean result = false;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);

                String jsonValidable = proxy.getServerDateReservationValidateAction(serverActionCanUserBeAdded,
                        ctx.getCurrentIdClub(), ctx.getKeyParamWSUserId(), idUser, date, hour, "31",
                        serverDeviceValue, ctx.getUserType(), token);


                if (jsonValidable != null && !TextUtils.isEmpty(jsonValidable) && mMapper != null) {
                    ClubServerResponse<Object> responseServer = mMapper.readValue(jsonValidable, new TypeReference<ClubServerResponse<Object>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    // Always true at this point, because a false status has already thrown.
                    result = responseServer.status;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return result;
    }

    /**
     * Posts a caller-built form for an event payment and returns the parsed reply, with `data`
     * typed as `PayResponse`, on a true status. The common entries are appended to the caller's
     * map, so the map is changed. Posting the same map twice sends those keys twice, since `add`
     * appends rather than replaces.
     */
    public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap<String, Object> map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse clubResponse = null;
        try {
            String token = TokenHelper.getToken(this);
            // `context` may be any Context. The cast of its application context is inside the try,
            // so a wrong class or a null context becomes `TimeOutException`.
            ClubContext ctx = ((ClubApplication) context.getApplicationContext()).getContext();

            // These five entries are the same ones `getInfoMember` builds for its own form; the
            // caller's map should carry the action and the operation's own fields.
            map.add("IDClub", ctx.getCurrentIdClub());
            map.add(serverAppVersion, "31");
            map.add(serverDevice, serverDeviceValue);
            map.add(serverTypeApp, ctx.getUserType());
            map.add("TokenID", token);

            String clubResponseServiceJson = proxy.setServerPost(map);
            if (!TextUtils.isEmpty(clubResponseServiceJson) && mMapper != null) {


                // No null check on the body: `TextUtils.isEmpty` already treats null as empty, so
                // an empty or null body returns null.
                ClubServerResponse<PayResponse> response = mMapper.readValue(clubResponseServiceJson, new TypeReference<ClubServerResponse<PayResponse>>() {
                });
                if (!response.status) {
                    throw new ServerDataException(serverErrorResponse + " " + response.message);
                }
                clubResponse = response;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return clubResponse;
    }

    /**
     * Generic form post with the same map handling and outcomes as `sendPostPayEventAction`.
     * `data` is left as a plain Object, so any reply shape parses.
     */
    public ClubServerResponse sendPostAction(Context context, MultiValueMap<String, Object> map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse clubResponse = null;
        try {
            String token = TokenHelper.getToken(this);
            ClubContext ctx = ((ClubApplication) context.getApplicationContext()).getContext();

            map.add("IDClub", ctx.getCurrentIdClub());
            map.add(serverAppVersion, "31");
            map.add(serverDevice, serverDeviceValue);
            map.add(serverTypeApp, ctx.getUserType());
            map.add("TokenID", token);

            String clubResponseServiceJson = proxy.setServerPost(map);
            if (!TextUtils.isEmpty(clubResponseServiceJson) && mMapper != null) {


                // With `Object` as the data type, Jackson produces maps, lists or scalars, and the
                // caller has to interpret them.
                ClubServerResponse<Object> response = mMapper.readValue(clubResponseServiceJson, new TypeReference<ClubServerResponse<Object>>() {
                });
                if (!response.status) {
                    throw new ServerDataException(serverErrorResponse + " " + response.message);
                }
                clubResponse = response;
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException sde) {
            throw sde;
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return clubResponse;
    }

    /**
     * Events the member is registered in, returned unchecked. A true status with null data passes
     * through as null.
     */
    public List<ClubMyEvent> getUserEvents(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyEvent> events = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String jsonEvents = proxy.getServerMemberAction(serverActionMemberEvents, ctx.getCurrentIdClub(), memberId,
                        "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonEvents != null && !TextUtils.isEmpty(jsonEvents) && mMapper != null) {
                    ClubServerResponse<List<ClubMyEvent>> responseServer = mMapper.readValue(jsonEvents, new TypeReference<ClubServerResponse<List<ClubMyEvent>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    events = responseServer.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return events;
    }

    /**
     * Reservations of the given member. The list is returned as parsed on a true status, and the
     * other outcomes match `getUserEvents`.
     */
    public List<ClubMyReservation> getReservations(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyReservation> reservations = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberAction(serverActionMemberReservations, ctx.getCurrentIdClub(), memberId,
                        "31", serverDeviceValue, ctx.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> responseServer = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    reservations = responseServer.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return reservations;
    }

    /**
     * Same request and outcomes as `getReservations`, using the in-group reservations action
     * instead.
     */
    public List<ClubMyReservation> getReservationsInGroup(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyReservation> reservations = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberAction(serverActionInGroupMemberReservations, ctx.getCurrentIdClub(), memberId,
                        "31", serverDeviceValue, ctx.getUserType(), token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> responseServer = mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    reservations = responseServer.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return reservations;
    }

    /**
     * Uses the same action as `getReservations` but a proxy method that also sends
     * `idReservation`. The result is still the full list from the reply, not a single reservation.
     */
    public List<ClubMyReservation> getReservationById(Activity activity, String memberId, String idReservation) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyReservation> reservations = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);

                // `idReservation` follows `memberId`; the remaining arguments are the common ones
                // in the usual order.
                String jsonRes = proxy.getServerMemberActionIdReservation(serverActionMemberReservations, ctx.getCurrentIdClub(), memberId,
                        idReservation, "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonRes != null && !TextUtils.isEmpty(jsonRes) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> responseServer = mMapper.readValue(jsonRes, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    reservations = responseServer.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return reservations;
    }

    /**
     * Reservations linked to another reservation. `idClub` is a second club id, sent right after
     * the current club id from `ClubContext`.
     */
    public List<ClubMyReservation> getAssociatedReservations(Activity activity, String reservation, String idClub) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyReservation> reservations = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                // The order is current club, the caller's `idClub`, then the reservation. Swapping
                // the two club ids would send the lookup to the wrong club.
                String jsonRes = proxy.getServerServiceAssociateReservationsAction(serverActionAssociatedReservations, ctx.getCurrentIdClub(), idClub,
                        reservation, "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonRes != null && !TextUtils.isEmpty(jsonRes) && mMapper != null) {
                    ClubServerResponse<List<ClubMyReservation>> responseServer = mMapper.readValue(jsonRes, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    reservations = responseServer.data;
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException ioe) {
                throw ioe;
            } catch (ServerDataException sde) {
                throw sde;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return reservations;
    }

    //region PQRs
    public List<ClubPQRSType> getPQRsTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Request types for the user; the employee variant of the action is chosen for the
        // Empleado user type.
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // Chooses the action by user type, comparing with Empleado and ignoring case.
                String action = (context.getUserType().equalsIgnoreCase("Empleado"))
                        ? serverActionGetPQREmployeeTypes : serverActionGetPQRTypes;
                String result = proxy.getServerAction(action,
                        context.getCurrentIdClub(), "31",
                        serverDeviceValue, context.getUserType(), token);
                // An empty or null reply, or a mapper that was never set, skips parsing and the
                // method returns null. mMapper is assigned in init(), the @AfterInject method, so
                // it is null only on an instance whose init() has not run.
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubPQRSType>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubPQRSType>>>(){});
                    if (items.status) {
                        return items.data;
                    }
                    else {
                        // `String.format` with two `%s` yields the same text as the concatenation
                        // used elsewhere: prefix, one space, message.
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
     * The caller supplies the action. `userId` is sent after ClubContext's user key, and the list
     * is returned unchecked on a true status.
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

    /**
     * Returns the first element of the reply list. A true status with null data throws
     * NullPointerException, and an empty list throws IndexOutOfBoundsException; each ends as
     * `TimeOutException`.
     */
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
                        // Any further elements in the list are ignored.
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

    /**
     * Club areas for the current user type, with the same action switch and outcomes as
     * `getPQRsTypes`.
     */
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
        // Returns the reply's status as a boolean: true when the server says true,
        // `ServerDataException` when it says false, and false when nothing was parsed. The action
        // switches to the employee variant for the Empleado user type.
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
                    // Data is parsed as a raw List only so the reply fits `ClubServerResponse`;
                    // nothing reads it.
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
     * Assistant options for an assistant type and a person type and number. The options sit inside
     * the first wrapper of the reply.
     */
    public List<ClubReservationAssistant> getAssistantsService(Activity activity, String typeAssistant, String typePerson, String numberPerson, boolean haveTempo) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // `haveTempo` is sent as "S" when true and "N" when false, in the last argument
                // slot.
                String result = proxy.getActionDateHourActionWL(serverActionAssistants,
                        context.getCurrentIdClub(), typeAssistant, typePerson, numberPerson,
                        "31", serverDeviceValue, context.getUserType(), token, (haveTempo) ? "S" : "N");
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubReservationAssistantResponse>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubReservationAssistantResponse>>>(){});

                    if (items.status)
                    {
                        if (items.data != null ) {
                            // The assistants are nested inside the first element's response field;
                            // an empty data list means no assistants, a null one is a
                            // ServerDataException.
                            if (items.data.isEmpty()) {
                                return new ArrayList<>();
                            }
                            // Only the first wrapper is read. If it is null, the access to
                            // `response` fails and the call ends as `TimeOutException`.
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

    /**
     * `typeAssistants` fills the element-id slot of `getServerActionIDElement`. The modes list is
     * returned unchecked on a true status.
     */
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
        // Returns the first access-parameters object. Null data throws with the `serverErrorData`
        // text; an empty list makes `get(0)` throw IndexOutOfBoundsException, which ends as
        // `TimeOutException`.
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String action = (context.getUserType().equalsIgnoreCase("Empleado"))
                        ? serverActionAccessEmployeeParameters : serverActionAccessParameters;
                String result = proxy.getServerAction(action,
                        context.getCurrentIdClub(), "31",
                        serverDeviceValue, context.getUserType(), token);
                // Unlike most methods, only emptiness is checked here; TextUtils.isEmpty also
                // treats null as empty, so the behaviour is the same.
                if (!TextUtils.isEmpty(result) && mMapper != null) {
                    ClubServerResponse<List<ClubAccessParameters>> items = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubAccessParameters>>>(){});
                    if (items.status) {
                        if (items.data != null) {
                            // Only the first element is used; later ones are ignored.
                            return items.data.get(0);
                        }
                        else {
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

    /**
     * The parameter named `status` is sent as the action name. `clubQuery` and `memberId` fill the
     * query and user slots of `getServerQueryActionUser`.
     */
    public List<ClubAccessGuest> getGuestAccessForMember(Activity activity, String memberId, String status, String clubQuery) throws IOException, TimeOutException, ServerDataException {
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                // Argument positions follow the proxy method: the action first, then club id,
                // `clubQuery`, `memberId` and the common values.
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
     * Same request shape as `getGuestAccessForMember`, parsed into `ClubAccessContractor` items.
     * Again, `status` is the action name sent to the server.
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
        // Unlike the list methods, the reply's `data` is a single `ClubReservationMember` object.
        // `beneficiaryId`, `tipoRequest` and `idClub` come before the current club id and
        // `memberId`.
        if (activity != null) {
            ClubContext context = ((ClubApplication)activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
                String result = proxy.getBeneficiaries(serverActionBeneficiaries,
                        beneficiaryId, tipoRequest, idClub, context.getCurrentIdClub(), memberId,
                        "31", serverDeviceValue, context.getUserType(), token);
                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {
                    // Parsed as one object. A JSON array in `data` would fail here as
                    // JsonProcessingException and yield null.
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
        // Billings of a type between `from` and `until`; returns the first `ClubBillingResponse`.
        // A true status with null data falls through to null, and a null first element throws
        // `ServerDataException`. An empty list throws IndexOutOfBoundsException, which becomes
        // `TimeOutException`.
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
                        if (items.data != null) {
                            // Only the first element is read; the reply is expected to carry a
                            // single billing summary.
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

    /**
     * Detail of one billing, selected by `type`, `id` and `ciclo`. It returns the first element,
     * or null when `data` is null. An empty list fails in `get(0)` and ends as `TimeOutException`.
     */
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
                        if (items.data != null ) {
                            // A null first element is returned as null, with no error.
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
        // Looks up federation golf users by code. A true status with null data gives null, the
        // same as an empty body or bad JSON.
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
                        // Returned even when empty; only null data falls through to the final
                        // null.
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

    public List<ClubFedegolfUser> getHandicapUserName(Activity activity, String userName) throws IOException, TimeOutException, ServerDataException {
        // Looks up federation users by name, with the same outcomes as `getHandicapUserCode`.
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getHandicapUserByName(serverActionHandicapUserName, clubContext.getCurrentIdClub(), userName, "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        // The TypeReference keeps the generic element type. Without it Jackson
                        // would build maps instead of ClubFedegolfUser items, and only a later use
                        // of an item would fail.
                        ClubServerResponse<List<ClubFedegolfUser>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Federation clubs for the current club; takes no user or query values. A true status with
     * null data gives null.
     */
    public List<ClubFedegolfClub> getFedegolfClub(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getServerAction(serverActionFedeClub, clubContext.getCurrentIdClub(), "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if (jsonServerResponse != null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfClub>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if (response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            } catch (ServerDataException servExc) {
                throw servExc;
            } catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fields of a federation club `codClub`. Same outcomes as `getFedegolfClub`.
     */
    public List<ClubFedegolfField> getFedegolfField(Activity activity, String codClub) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getFieldFedeGolf(serverActionFedeField,  clubContext.getCurrentIdClub() ,codClub, "31", serverDeviceValue, clubContext.getUserType(),userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfField>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Brands for a club `codClub` and field `codField`, sent in that order after the current club
     * id.
     */
    public List<ClubFedegolfBrand> getFedegolfBrand(Activity activity, String codClub ,String codField) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getBrandFedeGolf(serverActionFedeBrand, clubContext.getCurrentIdClub() ,codClub, codField, "31", serverDeviceValue, clubContext.getUserType(),userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfBrand>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the handicap as an int unboxed from the reply's Integer `data`. 0 is also the result
     * for a null Activity, an empty body, null data or bad JSON, so a real handicap of 0 cannot be
     * told apart from no answer.
     */
    public int getHandicap(Activity activity, String codClub, String codfede) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getHandicapFedeGolf(serverActionFedeHandicap,  clubContext.getCurrentIdClub() ,codClub , codfede, "31", serverDeviceValue, clubContext.getUserType(),userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<Integer> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<Integer>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // The null check guards the unboxing; without it, null data would throw
                        // NullPointerException and end as `TimeOutException`.
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return 0;
    }

    /**
     * Card data of the user: the first element of the list, or null when the list is null or
     * empty.
     */
    public ClubFedegolfUser getFedegolfCard(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getServerMemberAction(serverActionFedegolfCardUser,  clubContext.getCurrentIdClub() , userId, "31", serverDeviceValue, clubContext.getUserType(),userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfUser>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Games list for a club and federation code. Unlike its neighbours, a true status with null
     * data throws `ServerDataException` instead of returning null.
     */
    public List<ClubFedegolfHandicapGame> getHandicapGames(Activity activity, String codClub, String codfede) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getListHandicapsAction(serverActionFedeGamesHandicap,  clubContext.getCurrentIdClub() ,codClub , codfede, "31", serverDeviceValue, clubContext.getUserType(),userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfHandicapGame>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null) {
                            return response.data;
                        }else{
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Detail of one game, `idPartida`, for a club and federation code. It returns the first
     * element, or null when the list is null or empty.
     */
    public ClubFedegolfHandicapDetail getHandicapDetail(Activity activity, String codClub, String codfede, String idPartida) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getHandicapDetailGamesAction(serverActionFedeDetailHandicap,  clubContext.getCurrentIdClub() ,codClub , codfede, idPartida,  "31", serverDeviceValue, clubContext.getUserType(),userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubFedegolfHandicapDetail>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Product categories for one restaurant, returned unchecked on a true status. Null comes back
     * when `gContext` is null, the body is empty, the mapper is missing or the JSON is bad.
     */
    public List<ProductCategory> getProducts(String serverAction, String restaurantId) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                // restaurantId is passed as given, and serverAction is supplied by the caller
                // rather than taken from a string resource.
                String jsonServerResponse = proxy.getServerActionDelivery(serverAction,  restaurantId , clubContext.getCurrentIdClub(), "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ProductCategory>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ProductCategory>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists delivery restaurants for the current user of the current club. It sends memberId
     * under the user key from ClubContext.getKeyParamWSUserId.
     */
    public List<DeliveryRestaurant> getRestaurantsDeliveries(String serverAction, String memberId) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                // The same proxy method serves the ads request. Here the fourth argument is
                // memberId, there it is the club code.
                String jsonServerResponse = proxy.getServerMemberUserAction(serverAction,  clubContext.getCurrentIdClub() , clubContext.getKeyParamWSUserId(), memberId, "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DeliveryRestaurant>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Orders of a member, filtered by `orderType`. The caller supplies the action, and the list is
     * returned unchecked on a true status.
     */
    public List<OrderUser> getUserOrders(String serverAction, String memberId, String orderType) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                // `orderType` goes before the club id, and `memberId` after ClubContext's user
                // key, following `getServerDeliveryMemberAction`'s order.
                String jsonServerResponse = proxy.getServerDeliveryMemberAction(serverAction,  orderType, clubContext.getCurrentIdClub() , clubContext.getKeyParamWSUserId(), memberId, "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<OrderUser>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<OrderUser>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Uses the same proxy method as `getProducts`, with `idDelivery` in the slot that takes the
     * restaurant id there.
     */
    public List<DelDate> getDeliveryDates(String serverAction, String idDelivery) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getServerActionDelivery(serverAction,  idDelivery , clubContext.getCurrentIdClub(), "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DelDate>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<DelDate>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Delivery hours for a delivery and an order type; the list is returned unchecked on a true
     * status.
     */
    public List<DelHour> getDeliveryHours(String serverAction, String idDelivery, String idOrderType) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                // `idOrderType` precedes `idDelivery` in the proxy call, the reverse of this
                // method's parameter order.
                String jsonServerResponse = proxy.getDeliveryHoursAction(serverAction,idOrderType,  idDelivery , clubContext.getCurrentIdClub(), "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DelHour>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<DelHour>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Ads for a club code. It returns the first `ClubAdResponse`, or null when the list is null or
     * empty.
     */
    public ClubAdResponse getAdsClub(Activity activity, String codClub) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getServerMemberUserAction(serverActionAds,  clubContext.getCurrentIdClub() , clubContext.getKeyParamWSUserId(), codClub, "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubAdResponse>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null && response.data.size() > 0) {
                            return response.data.get(0);
                        }
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Clubs available for exchanges, requested with no user values. The list is returned as
     * parsed.
     */
    public List<ClubExchange> getClubesExchanges(Activity activity) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getServerAction(serverActionClubExchange,  clubContext.getCurrentIdClub() ,"31", serverDeviceValue, clubContext.getUserType(),userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ClubExchange>> response = mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException ioExc) {
                throw ioExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Exchange history for a member whose id the caller passes. `data` is returned as is on a true
     * status.
     */
    public List<ClubExchangeStory> getExchangesMember(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException,
    ServerDataException {

        List<ClubExchangeStory> exchangeList = null;
        if( activity != null ) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();
            try {

                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getServerMemberAction(serverActionExchangeMember, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenId);

                // The body is parsed only when it is non-empty and a mapper is present. With a
                // null mMapper every method in this class skips parsing and returns its default
                // (null, or false or 0 for the boolean and int methods) without error.
                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<ClubExchangeStory>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {});

                    if( response.status ) {
                        exchangeList = response.data;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return exchangeList;
    }

    /**
     * Students linked to the member. The reply's `data` is a single `SchoolStudentResponse`, whose
     * `students` list is returned.
     */
    public List<SchoolStudent> getStudents( Activity activity, String keyParamWSUserId) throws IOException, TimeOutException,
            ServerDataException {
        List<SchoolStudent> studentList = null;

        if( activity != null ) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getServerMemberAction(serverActionSchoolStudents, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<SchoolStudentResponse> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<SchoolStudentResponse> >() {});

                    if( response.status ) {
                        // A true status with null `data` throws NullPointerException here, which
                        // ends as `TimeOutException`.
                        studentList = response.data.students;

                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }
        return  studentList;
    }

    //VALIDAR CONTRASENA
    public ClubServerResponse validatePwd( Activity activity, String pwd, String idMember ) throws IOException, TimeOutException,
            ServerDataException {

        // Validates `pwd` for `idMember`. ClubContext's user key and `idMember` are sent before
        // `pwd`, following `schoolValidatePwd`'s order, and the whole reply is returned on a true
        // status.
        ClubServerResponse apiCR = null;

        if( activity != null ) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );


                // The password is passed as given, without encryption in this method.
                String result = proxy.schoolValidatePwd( serverActionSchoolValidate, context.getKeyParamWSUserId(), idMember, pwd, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), tokenId);

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse response = mMapper.readValue(result, new TypeReference<ClubServerResponse>() {});

                    if( response.status ) {
                        apiCR = response;
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + response.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return apiCR;

    }

    //LISTAR AUTORIZACIONES
    public  List<SchoolAuth> getAuthsSchoolMember( Activity activity, String idMember ) throws IOException, TimeOutException,
            ServerDataException{

        // Authorizations of a member, returned unchecked on a true status; the other outcomes
        // match `getStudents` except for the null-data case.
        List<SchoolAuth> authList = null;

        if( activity != null ) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getServerMemberAction(serverActionAuthsMember, context.getCurrentIdClub(), idMember, "31", serverDeviceValue, context.getUserType(), tokenId);

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<SchoolAuth>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<SchoolAuth>>>() {});

                    if( response.status ) {
                        authList = response.data;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return authList;
    }

    //ELIMINAR AUTORIZACION
    public ClubServerResponse deleteAuth( Activity activity, String schoolId, String pinAsync ) throws IOException, TimeOutException,
            ServerDataException {

        // Deletes an authorization. `pinAsync` and `schoolId` are passed in that order, and the
        // whole reply is returned on a true status.
        ClubServerResponse apiCR = null;

        if( activity != null ) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );

                // The PIN goes first and the school id second, the opposite of this method's
                // parameter order.
                String result = proxy.schoolDeletePwd( serverActionSchoolDelete, pinAsync, schoolId, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), tokenId);

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse response = mMapper.readValue(result, new TypeReference<ClubServerResponse>() {});

                    if( response.status ) {
                        apiCR = response;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return apiCR;
    }

    //CONFIGURACION DE ENTREGA
    public DelConfig getDeliveryConfig( String serverAction, String memberId, String restaurantId ) throws IOException, TimeOutException,
            ServerDataException {

        // Delivery configuration for a member and restaurant. It returns the first element, or
        // null when the list is null or empty.
        DelConfig config = null;

        if( gContext != null ) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );

                // The restaurant is sent as IDElemento and the member under the user key stored in
                // the ClubContext. They are different parameters and must not be swapped.
                String result = proxy.getServerDeliveryMemberAction( serverAction, restaurantId, context.getCurrentIdClub(), context.getKeyParamWSUserId(), memberId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<DelConfig>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<DelConfig>>>() {});

                    if( response.status ) {

                        // An empty configuration list is not an error here; `config` simply stays
                        // null.
                        if( response.data != null && response.data.size() > 0 ) {
                            config = response.data.get(0);
                        }
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return config;
    }

    //ELIMINAR ENTREGA
    public ClubServerResponse deleteDelivery( String reservationId, String keyParamWSUserId, String reason, String idMember ) throws IOException, TimeOutException,
            ServerDataException {

        // Deletes a delivery with a reason and returns the whole reply on a true status. No action
        // name from this class is passed to the proxy call.
        ClubServerResponse deliveryR = null;

        if( gContext != null ) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                // The order is the reservation id, `idMember`, ClubContext's user key, the
                // caller's `keyParamWSUserId`, then `reason`, followed by the common values.
                String result = proxy.deleteDelivery( reservationId, idMember, context.getKeyParamWSUserId(), keyParamWSUserId, reason, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse response = mMapper.readValue(result, new TypeReference<ClubServerResponse>() {});

                    if( response.status ) {
                        deliveryR = response;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }
            } catch (JsonProcessingException e) {

                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return deliveryR;
    }

    public ClubHotelConfiguration getConfigHotel( Activity activity ) throws IOException, TimeOutException,
            ServerDataException {

        // Hotel configuration for the club. Error messages carry only the server's text, without
        // the server_error prefix.
        ClubHotelConfiguration chc = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getServerAction( serverActionConfHotel, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<ClubHotelConfiguration>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelConfiguration>>>() {});

                    if( response.status ) {
                        if( response.data != null && response.data.size() > 0 ) {
                            chc = response.data.get(0);
                            // A null first element is an error, unlike an empty or null list,
                            // which leaves `chc` null and returns null.
                            if( chc == null ) {
                                throw new ServerDataException( response.message );
                            }
                        }
                    } else {
                        throw new ServerDataException( response.message );
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return  chc;
    }

    public ClubServerResponse<List<ClubHotelResponse>> getRoomsAvalaible( Activity activity, String fromDate, String toDate, String keyParamWSUserId ) throws IOException, TimeOutException,
            ServerDataException {

        // Returns the whole reply, status and message included, rather than just `data`.
        ClubServerResponse<List<ClubHotelResponse>> apiCR = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getDateInitEndMemberAction( serverActionRoomsHotel, context.getCurrentIdClub(), fromDate, toDate, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse response = mMapper.readValue(result, new TypeReference< ClubServerResponse<List<ClubHotelResponse>>>() {});

                    if( response.status ) {
                        apiCR = response;
                    } else {
                        // The message is the server's text preceded by a single space, with no
                        // local prefix.
                        throw new ServerDataException( " " + response.message );
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return  apiCR;
    }

    public List<ClubHotelGuess> getGuestHotel(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException,
            ServerDataException {

        // Hotel guests for a member id passed by the caller; the list is returned unchecked on a
        // true status.
        List<ClubHotelGuess> hotelMemberG = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getServerMemberAction(serverActionGuestHotel, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<ClubHotelGuess>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelGuess>>>() {});

                    if( response.status ) {
                        hotelMemberG = response.data;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }
            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return hotelMemberG;
    }

    //IMPLEMENTAR POST RESERVAS HOTEL
    public ClubServerResponse sendPostHotelResAction(Context context, MultiValueMap multiValueMap) throws IOException, JsonProcessingException,
            TimeOutException, ServerDataException {

        // Same map handling as `sendPostPayEventAction`. The reply is parsed with `data` as a list
        // of `ClubHotelReservation` and returned whole on a true status.
        ClubServerResponse apiCR = null;

        try {
            String tokenId = TokenHelper.getToken( this );

            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext clubContext = app.getContext();

            // The map is raw, so these values can be added under any key type. The proxy receives
            // the same object, now including these entries.
            multiValueMap.add("IDClub", clubContext.getCurrentIdClub() );
            multiValueMap.add(serverAppVersion, "31");
            multiValueMap.add(serverDevice, serverDeviceValue);
            multiValueMap.add(serverTypeApp, clubContext.getUserType());
            multiValueMap.add("TokenID", tokenId);

            String result = proxy.setServerPost( multiValueMap );

            // Unlike most GET methods, there is no explicit null check on result. TextUtils.isEmpty
            // already returns true for null, so a null body returns null.
            if( !TextUtils.isEmpty(result) && mMapper != null ) {

                // Parsed into a raw variable, with the TypeReference still shaping `data` as
                // `ClubHotelReservation` items.
                ClubServerResponse response = mMapper.readValue(result, new TypeReference< ClubServerResponse<List<ClubHotelReservation>>>() {});

                if( response.status ) {
                    apiCR = response;
                } else {
                    throw new ServerDataException( serverErrorResponse + " " +response.message);
                }
            }

        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e ) {
            throw e;
        } catch (IOException e ) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return apiCR;
    }

    public List<ClubHotelMemReservation> getHotelMemberReservations(Activity activity, String keyParamWSUserId, String reservationId ) throws IOException, TimeOutException,
            ServerDataException {

        // Hotel reservations of a member, optionally narrowed by `reservationId`. The list is
        // returned as parsed on a true status.
        List<ClubHotelMemReservation> hotelMemberR = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                // Uses the same proxy method as `getReservationById`, with the hotel action, so
                // the reservation id follows the member value.
                String result = proxy.getServerMemberActionIdReservation(serverActionHotelResMember, context.getCurrentIdClub(), keyParamWSUserId, reservationId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<ClubHotelMemReservation>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubHotelMemReservation>>>() {});

                    if( response.status ) {
                        hotelMemberR = response.data;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return hotelMemberR;
    }

    public List<ClubNotification> getNotificationsUser( Activity activity , String keyParamWSUserId ) throws IOException, TimeOutException,
            ServerDataException {
        // Notifications for a member id passed by the caller; the list is returned unchecked on a
        // true status.
        List<ClubNotification> memberNotificationList = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );
                String result = proxy.getServerMemberAction(serverActionMemberNotification, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<ClubNotification>> response = mMapper.readValue(result, new TypeReference< ClubServerResponse<List<ClubNotification>> >() {});

                    if( response.status ) {
                        memberNotificationList = response.data;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }

            } catch (JsonProcessingException e ) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return memberNotificationList;
    }

    public ClubServerResponse sendPostPayAction(Context context, MultiValueMap multiValueMap) throws IOException, JsonProcessingException,
            TimeOutException, ServerDataException {

        // Same map handling as `sendPostPayEventAction`, for reservation payments. The reply is
        // returned whole on a true status.
        ClubServerResponse apiCR = null;

        try {
            String tokenId = TokenHelper.getToken( this );

            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext clubContext = app.getContext();

            multiValueMap.add("IDClub", clubContext.getCurrentIdClub() );
            multiValueMap.add(serverAppVersion, "31");
            multiValueMap.add(serverDevice, serverDeviceValue);
            multiValueMap.add(serverTypeApp, clubContext.getUserType());
            multiValueMap.add("TokenID", tokenId);

            String result = proxy.setServerPost( multiValueMap );

            if( !TextUtils.isEmpty(result) && mMapper != null ) {

                // `data` is typed as `PayReservationRes`. A different payment reply shape would
                // fail as JsonProcessingException and yield null.
                ClubServerResponse response = mMapper.readValue(result, new TypeReference< ClubServerResponse<PayReservationRes>>() {});

                if( response.status ) {
                    apiCR = response;
                } else {
                    throw new ServerDataException( serverErrorResponse + " " +response.message);
                }
            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
        } catch (ServerDataException e ) {
            throw e;
        } catch (IOException e ) {
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }

        return apiCR;
    }

    public List<ClassifiedCategory> getCategoriesClassified( Activity activity ) throws IOException, TimeOutException,
            ServerDataException {

        // Categories for classifieds. A true status with null data throws `ServerDataException`,
        // so callers never receive null from a successful reply.
        List<ClassifiedCategory> categoriesCR = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getServerAction( serverActionCategoryClassifieds, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<ClassifiedCategory>> response = mMapper.readValue(result, new TypeReference< ClubServerResponse<List<ClassifiedCategory>>>() {});

                    if( response.status ) {

                        // Null data is treated like a refusal and uses the same prefixed message.
                        if( response.data == null ) {
                            throw new ServerDataException( serverErrorResponse + " " + response.message);
                        }

                        categoriesCR = response.data;
                    } else {
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                throw new TimeOutException();
            }
        }

        return categoriesCR;
    }

    public List<Classified> getClassifieds(Activity activity, String idCategory, String idService, String location, String pageNumber) throws IOException, TimeOutException, ServerDataException {
        // Paged list of classifieds. A false status or null data throws with the server's message
        // alone, without a prefix.
        List<Classified> classifiedItems = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // `idService` is passed before `idCategory`, the reverse of this method's
                // parameter order, followed by `location` and `pageNumber`.
                String jsonPetition = this.proxy.getClassified(serverActionClassifieds, clubContext.getCurrentIdClub(), idService, idCategory, location, pageNumber, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<List<Classified>> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<List<Classified>>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else {
                        if (resp.data != null) {
                            classifiedItems = resp.data;
                        } else throw new ServerDataException(resp.message);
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
        return classifiedItems;
    }

    public ClubServerResponse closeSession(Activity activity, String closeAllSessions) throws IOException, TimeOutException, ServerDataException {
        // Closes the session and returns the whole reply on a true status; a false status throws
        // with the server's message.
        ClubServerResponse closeResponse = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try{
                String token = TokenHelper.getToken(this);
                // `closeAllSessions` is sent in the user-value slot, after ClubContext's user key.
                String jsonPetition = this.proxy.getServerMemberUserAction(serverActionCloseSession, clubContext.getCurrentIdClub(), clubContext.getKeyParamWSUserId(), closeAllSessions, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonPetition != null && ! TextUtils.isEmpty(jsonPetition) && mMapper != null){
                    ClubServerResponse resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else
                        closeResponse = resp;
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
        return closeResponse;
    }

    public ClubServerResponse validatePayReservation(Activity activity, String tokenCVV, String reservationCode) throws IOException, TimeOutException {
        // Returns the parsed reply whatever its status. Nothing here throws `ServerDataException`,
        // so callers must check `status` themselves. Null is returned for a null Activity, an
        // empty body, a missing mapper or bad JSON.
        ClubServerResponse response = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if(activity != null) {
            application = (ClubApplication) activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonResponse = this.proxy.validatePayReservation(reservationCode, serverActionValidatePayRes, clubContext.getCurrentIdClub(), tokenCVV, "31", this.serverDeviceValue, clubContext.getUserType(), token);
                if (jsonResponse != null && !TextUtils.isEmpty(jsonResponse) && mMapper != null) {
                    // No status check: a refused payment comes back as a reply with status false.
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

    public ClubServerResponse validatePayDelivery(String orderClubId, String amountValue, String tokenCVV, String idInputMonth) throws IOException, TimeOutException {
        // Same outcomes as `validatePayReservation`, for a delivery order, using the injected root
        // context instead of an Activity. The amount and the month value are passed through
        // unchanged.
        ClubServerResponse response = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (this.gContext != null){
            // getApplicationContext is cast straight to ClubApplication; any other application
            // class throws ClassCastException. The cast sits outside the try below, so that
            // exception is not caught there and propagates to the caller.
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

    public ClubServerResponse validatePayEvent(Activity activity, String tokenCVV, String eventIdClub) throws IOException, TimeOutException {
        // Same outcomes as `validatePayReservation`, for an event. The event id comes first in the
        // proxy call, before the action.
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

    public ClubServerResponse validatePayHotel(Activity activity, String tokenCVV, String hotelIdClub) throws IOException, TimeOutException {
        // Same outcomes as `validatePayReservation`, for a hotel booking, with the hotel id in the
        // first position.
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

    public List<ClubContactComment> getContactComments(Activity activity, String idContact) throws IOException, TimeOutException, ServerDataException{
        // Comments of a directory contact. A false status throws with the server's message;
        // otherwise `data` is returned unchecked.
        List<ClubContactComment> comments = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // The contact id comes before the action in this proxy method.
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

    public List<ClubContactComment> getContactMemberComments(Activity activity, String idMember) throws IOException, TimeOutException, ServerDataException{
        // Uses the same proxy method as `getContactComments`, with a member id and the
        // member-comments action.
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

    public List<ClubSubmodule> getSubModules(Activity activity, String moduleId) throws IOException, TimeOutException, ServerDataException {
        // Submodules of a module, returned unchecked on a true status.
        List<ClubSubmodule> subModules = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // `moduleId` comes first, before the action, in `getSubmodules`.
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

    public ClubWebView getWebViewModuleInfo(Activity activity, String idMember, String moduleId) throws IOException, TimeOutException{
        // Web-view data for a module and member. No `ServerDataException` is declared or thrown.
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
                    // Status is not checked: a reply with data yields its first element whatever
                    // its status, and one without data yields null.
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

    public List<ClubHistoryGuest> getHistoryGuestV1(Activity activity, String date, String document)throws IOException, TimeOutException, ServerDataException {
        // Guest history for a date and document. A false status or null data throws with the
        // server's message.
        List<ClubHistoryGuest> historyGuests = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // `document` comes first, then the action and `date`, in this proxy method's
                // order.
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

    public List<ClubHistoryGuest> getHistoryGuestV2(Activity activity, String date, String document) throws IOException, TimeOutException, ServerDataException {
        // Same outcomes as `getHistoryGuestV1`, through the second-version action and proxy
        // method.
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

    public List<ClubHistoryGuest> getHistoryContractor(Activity activity, String date,String document) throws IOException, TimeOutException, ServerDataException {
        // Contractor history with the same argument order and outcomes as the guest history
        // methods.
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

    public ClubAccessResponse verifyDocument(Activity activity, String idDocument) throws IOException, TimeOutException, ServerDataException {
        // Checks a guest document. The reply's `data` is a single `ClubAccessResponse` object.
        ClubAccessResponse accessResponse = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                String jsonPetition = this.proxy.getGuestDocument( serverActionVerifyDocument ,
                        idDocument, clubContext.getCurrentIdClub(), "31", this.serverDeviceValue,
                        clubContext.getUserType(), token);
                if (jsonPetition != null && !TextUtils.isEmpty(jsonPetition) && mMapper != null) {
                    ClubServerResponse<ClubAccessResponse> resp = mMapper.readValue(jsonPetition, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                    });
                    if (!resp.status)
                        throw new ServerDataException(resp.message);
                    else{
                        // Returned even when null on a true status; only a false status throws.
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

    public List<ClubMember> getClubAllMembersFilter(Activity activity, String filter) throws IOException, TimeOutException, ServerDataException {
        // Member search by filter text alone, whereas `getClubMembersFilter` also sends a field
        // id. Null data throws.
        List<ClubMember> clubMembers = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // Shares the members action with `getClubMembersFilter` but uses the query-only
                // proxy call.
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

    public List<ClubPQRState> getPQRStates(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Possible request states for the club; the list is returned unchecked on a true status.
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

    public List<ClubSchedule> getSchedule(Activity activity, String fromDate, String toDate) throws IOException, TimeOutException, ServerDataException {
        // Schedule of the current user between two dates. The list is returned unchecked on a true
        // status.
        List<ClubSchedule> sched = null;
        ClubApplication application = null;
        ClubContext clubContext = null;

        if (activity != null){
            application = (ClubApplication)activity.getApplication();
            clubContext = application.getContext();

            try {
                String token = TokenHelper.getToken(this);
                // ClubContext's user key comes before `fromDate` and `toDate`, followed by the
                // common values.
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

    public ClubMyReservation getReservationEmployeeById(Activity activity, String clubMemberId, String idReservation,String employeeId) throws IOException, TimeOutException, ServerDataException {
        // One reservation looked up on an employee's behalf. A false status, null data and an
        // empty list all throw `ServerDataException` with the server's message.
        ClubMyReservation reservation;
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<ClubMyReservation>> response;
                String token = TokenHelper.getToken(this);
                // `employeeId` goes between the device value and the user type, unlike most calls,
                // where the user type follows the device value directly.
                result = proxy.getServerEmployeeMemberActionIdReservation(
                        serverActionMemberReservations, context.getCurrentIdClub(),
                        clubMemberId, idReservation,"31", serverDeviceValue,
                        employeeId,context.getUserType(),token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubMyReservation>>>() {
                    });

                    if (response.status) {

                        // Returns the first element only.
                        if (response.data != null && response.data.size() > 0) {
                            reservation = response.data.get(0);
                            return reservation;
                        }else{
                            throw new ServerDataException(response.message);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public ClubMailResponse getMails(Activity activity, String clubMemberId, String emplId) throws IOException, TimeOutException, ServerDataException {
        // Mails of a member or an employee. It returns the first `ClubMailResponse`, and throws
        // with the server's message on a false status or when no element exists.
        ClubMailResponse mail;
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String result;
                ClubServerResponse<List<ClubMailResponse>> response;
                String token = TokenHelper.getToken(this);
                // A non-empty `emplId` selects the query request that sends it. Otherwise the
                // member's mails are requested with `clubMemberId` under ClubContext's user key.
                if (!TextUtils.isEmpty(emplId)) {
                    result = proxy.getServerQueryAction(
                            serverGetMail, context.getCurrentIdClub(),emplId,"31", serverDeviceValue,context.getUserType(),token);
                } else {
                    result = proxy.getServerMemberUserAction(
                            serverGetMail, context.getCurrentIdClub(),context.getKeyParamWSUserId(), clubMemberId,"31", serverDeviceValue,context.getUserType(),token);
                }


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubMailResponse>>>() {
                    });

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            mail = response.data.get(0);
                            return mail;
                        }else {
                            throw new ServerDataException(response.message);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public List<ClubMailType> getMailTypes(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Mail types for the club, returned unchecked on a true status, with no prefix on error
        // messages.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String result;
                ClubServerResponse<List<ClubMailType>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerAction(
                        serverGetMailTypes, context.getCurrentIdClub(),"31", serverDeviceValue,context.getUserType(),token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubMailType>>>() {
                    });

                    if (response.status) {

                        return response.data;

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public List<ClubPollResponse> getPollsUser(Activity activity, String clubMemberId, String action) throws IOException, TimeOutException, ServerDataException {

        // The caller supplies the action. `clubMemberId` is sent under ClubContext's user key, and
        // the list is returned unchecked on a true status.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<ClubPollResponse>> response;
                String token = TokenHelper.getToken(this);

                    // Same user-scoped call that many methods here use; only the action differs.
                    result = proxy.getServerMemberUserAction(
                    action, context.getCurrentIdClub(),context.getKeyParamWSUserId(), clubMemberId,"31", serverDeviceValue,context.getUserType(),token);


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubPollResponse>>>() {
                    });

                    if (response.status) {

                            return response.data;

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public ClubToken getToken(ClubContext context) throws IOException,TimeOutException,ServerDataException{

        // Requests a `ClubToken` with the credentials from the user_token and pwd_token resources,
        // sending no TokenID. A false status or null data throws `ServerDataException` with the
        // fixed text Unathorized. An empty list throws IndexOutOfBoundsException, which becomes
        // `TimeOutException`.
        try {

            MultiValueMap<String, Object> formData = new LinkedMultiValueMap<String, Object>();
            // The credentials are fixed string resources, not the signed-in user's, so every call
            // sends the same pair.
            formData.add("Usuario",this.userToken);
            formData.add("Clave",this.pwdToken);
            formData.add("action", this.actionGetToken);
            // `context` is dereferenced inside the try, so a null context ends as
            // `TimeOutException`.
            formData.add("IDClub", context.getCurrentIdClub());
            formData.add(this.serverAppVersion, "31");
            formData.add(this.serverDevice, this.serverDeviceValue);
            formData.add(this.serverTypeApp,context.getUserType());

            String result = proxy.setServerPost(formData);
            ClubServerResponse<List<ClubToken>> response;

            // Unlike most methods there is no separate null check; isEmpty already covers a
            // null body.
            if (!TextUtils.isEmpty(result) && mMapper != null) {

                response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubToken>>>() {
                });

                // Status and data are checked together; either failing gives the same fixed
                // message.
                if (response.status && response.data != null) {

                    // A null first element is refused like a missing list.
                    if (response.data.get(0)!=null){

                        return response.data.get(0);

                    } else {
                        throw new ServerDataException("Unathorized");
                    }
                } else {
                    throw new ServerDataException("Unathorized");
                }
            }

        } catch (JsonProcessingException e) {
                Log.d("json_Error", e.toString());
        } catch (ServerDataException e){
                throw e;
        } catch (IOException e) {
                throw e;
        } catch (Exception e) {
                throw new TimeOutException();
        }

        return null;
    }

    public ClubMailConfig getMailConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Mail configuration for the club: the first element, with `ServerDataException` when the
        // list is null or empty.
        ClubMailConfig mail;
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String result;
                ClubServerResponse<List<ClubMailConfig>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerAction(
                        serverGetMailConfig, context.getCurrentIdClub(),"31", serverDeviceValue,context.getUserType(),token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubMailConfig>>>() {
                    });

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            mail = response.data.get(0);
                            return mail;
                        }else{
                            throw new ServerDataException(response.message);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public ClubNewsConfig getConfigNews(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        // News configuration for a member: the first element, with `ServerDataException` for a
        // false status, null data or an empty list.
        ClubNewsConfig newsConfig;
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String result;
                ClubServerResponse<List<ClubNewsConfig>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerMemberUserAction(
                        serverActionGetNewsConfig, context.getCurrentIdClub(),context.getKeyParamWSUserId(),memberId,"31", serverDeviceValue,context.getUserType(),token);


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubNewsConfig>>>() {
                    });

                    if (response.status) {

                        if (response.data != null && response.data.size() > 0) {
                            newsConfig = response.data.get(0);
                            return newsConfig;
                        }else{
                            throw new ServerDataException(response.message);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public ClassifiedConfig getClasifiedConfiguration(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        // Classifieds configuration for a member. A true status with null or empty data returns
        // null without error, unlike `getConfigNews`.
        ClassifiedConfig classifiedConfig;
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String result;
                ClubServerResponse<List<ClassifiedConfig>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerMemberUserAction(
                        serverClassifiedConfig, context.getCurrentIdClub(),context.getKeyParamWSUserId(),memberId,"31", serverDeviceValue,context.getUserType(),token);


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClassifiedConfig>>>() {
                    });

                    if (response.status) {

                        if (response.data != null) {
                                // Only a non-empty list returns; any other true-status case falls
                                // through to null.
                                if(response.data.size()>0){
                                    classifiedConfig = response.data.get(0);
                                    return classifiedConfig;
                                }
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;

    }

    public ClubAccessResponse searchGuest(Activity activity, String guestTag, String employeeId) throws IOException, TimeOutException, ServerDataException {

        // Searches a guest by tag for an employee. The reply's `data` is one `ClubAccessResponse`,
        // returned unchecked on a true status.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<ClubAccessResponse> response;
                String token = TokenHelper.getToken(this);
                // `guestTag` and `employeeId` fill the query and user slots of
                // `getServerQueryActionUser`.
                result = proxy.getServerQueryActionUser(
                        serverActionSearchTag, context.getCurrentIdClub(),guestTag,employeeId,"31", serverDeviceValue,context.getUserType(),token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<ClubAccessResponse>>() {
                    });

                    if (response.status) {

                        return response.data;

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public List<ClubField> getGuestDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {

        // Dynamic fields of the guest form, returned unchecked on a true status.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<ClubField>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerAction(
                        serverGetGuestDynamic, context.getCurrentIdClub(),"31", serverDeviceValue,context.getUserType(),token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });

                    if (response.status) {

                        return response.data;

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public List<ClubField> getContractorDynamicFields(Activity activity) throws IOException, TimeOutException, ServerDataException {

        // Dynamic fields of the contractor form, with the same flow as `getGuestDynamicFields` and
        // a different action.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<ClubField>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerAction(
                        serverGetContractorDynamic, context.getCurrentIdClub(),"31", serverDeviceValue,context.getUserType(),token);

                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubField>>>() {
                    });

                    if (response.status) {

                        return response.data;

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public List<BenefitCategory> getCategoriesBenefit(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {

        // Benefit categories for a member. Null data throws `ServerDataException` with the
        // server's message.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<BenefitCategory>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerMemberUserAction(
                        serverActionCategoryBenefits, context.getCurrentIdClub(),context.getKeyParamWSUserId(),memberId,"31", serverDeviceValue,context.getUserType(),token);


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<BenefitCategory>>>() {
                    });

                    if (response.status) {

                        if (response.data != null) {
                            return response.data;
                        }else{
                            throw new ServerDataException(response.message);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public List<Benefit> getBenefits(Activity activity, String categoryId, String memberId, String startDate, String endDate) throws IOException, TimeOutException, ServerDataException {

        // Benefits of a category between two dates. A false status or null data throws with the
        // server's message.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<Benefit>> response;
                String token = TokenHelper.getToken(this);
                // The order is `memberId`, `categoryId`, `startDate`, ClubContext's user key, then
                // `endDate`. The dates are split around the key, so this order must follow the
                // proxy method exactly.
                result = proxy.getBenefit(
                        serverActionBenefits, context.getCurrentIdClub(),memberId, categoryId,startDate,context.getKeyParamWSUserId(),endDate,"31", serverDeviceValue,context.getUserType(),token);


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<Benefit>>>() {
                    });

                    if (response.status) {

                        if (response.data != null) {
                            return response.data;
                        }else{
                            throw new ServerDataException(response.message);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public MissingObjConfig getMissingObjConfiguration(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {

        // Lost-objects configuration for a member. It returns the first element, or null when the
        // list is null or empty on a true status.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<MissingObjConfig>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerMemberUserAction(
                        serverMissingObjConfig, context.getCurrentIdClub(),context.getKeyParamWSUserId(),memberId,"31", serverDeviceValue,context.getUserType(),token);


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<MissingObjConfig>>>() {
                    });

                    if (response.status) {

                        // An empty list is not an error here; the method just returns null.
                        if (response.data != null && response.data.size()>0) {
                            return response.data.get(0);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    public List<MissingObjCategory> getCategoriesMissingObj(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        // Categories of lost objects. Null data throws `ServerDataException` with the server's
        // message.
        if (activity != null) {

            ClubContext context = ((ClubApplication) activity.getApplication()).getContext();

            try {

                String result;
                ClubServerResponse<List<MissingObjCategory>> response;
                String token = TokenHelper.getToken(this);
                result = proxy.getServerMemberUserAction(
                        serverActionCategoryMissing, context.getCurrentIdClub(),context.getKeyParamWSUserId(),memberId,"31", serverDeviceValue,context.getUserType(),token);


                if (result != null && !TextUtils.isEmpty(result) && mMapper != null) {

                    response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<MissingObjCategory>>>() {
                    });

                    if (response.status) {

                        if (response.data != null) {
                            return response.data;
                        }else{
                            throw new ServerDataException(response.message);
                        }

                    } else {
                        throw new ServerDataException(response.message);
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

        return null;
    }

    /**
     * Shared pattern for this and the request methods after it up to getWorkingTools: a null
     * Activity returns null before any request is sent; an empty or null body, or a null mMapper,
     * also ends in null. A JSON parse failure is only logged and likewise returns null, so callers
     * must treat null as "no usable answer" rather than as an empty list.
     */
    public List<MissingObj> getMissingObj(Activity activity, String plateNo, String userType, String category, String email) throws IOException, TimeOutException, ServerDataException {
        String response;
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            // The `userType` parameter is sent separately from ClubContext's user type, which
            // still goes in its usual slot. The token is fetched inline as the last argument,
            // inside the try, so its failures follow the same mapping as the request.
            response = proxy.getMissingObj(serverActionMissingObj, clubContext.getCurrentIdClub(),
                    userType, plateNo, category, clubContext.getKeyParamWSUserId(), email, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                if (mMapper != null) {
                    ClubServerResponse<List<MissingObj>> jsonResponse;
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        if (jsonResponse.data != null) {
                            return jsonResponse.data;
                        } else {
                            throw new ServerDataException(jsonResponse.message);
                        }
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<MissingObj> getMemberMissingRequests(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        // Lost-object requests of a user. A false status or null data throws with the server's
        // message.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionMissingUserObj, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userId, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<MissingObj>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        if (jsonResponse.data != null) {
                            return jsonResponse.data;
                        } else {
                            throw new ServerDataException(jsonResponse.message);
                        }
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubFilePersonalDocument> getPersonalDocuments(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        // Personal documents of a user, with the same outcomes as `getMemberMissingRequests`.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionPersonalDocuments, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userId, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubFilePersonalDocument>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubFilePersonalDocument>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        if (jsonResponse.data != null) {
                            return jsonResponse.data;
                        } else {
                            throw new ServerDataException(jsonResponse.message);
                        }
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public JobVacancyConfig getJobObjConfiguration(Activity activity, String keyjobs) throws IOException, TimeOutException, ServerDataException {
        // Jobs configuration for the key the caller passes. It returns the first element, or null
        // when the list is null or empty.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverJobsConfig, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), keyjobs, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<JobVacancyConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        // An empty list on a true status is not an error; the method returns null.
                        if (jsonResponse.data != null && jsonResponse.data.size() > 0) {
                            return jsonResponse.data.get(0);
                        }
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<JobVacancy> getJobsUser(Activity activity, String key_jobs) throws IOException, TimeOutException, ServerDataException {
        // Job vacancies for the given key, returned unchecked on a true status.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverGetJobs, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), key_jobs, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<JobVacancy>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<JobVacancy>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public ClubServerResponse removeHotelGuest(Activity activity, String guestName, String roomNumber, String startDate, String endDate, String membAccount) throws IOException, TimeOutException, ServerDataException {
        // Removes a hotel guest and returns the whole reply on a true status.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            // `guestName`, `startDate`, `endDate` and `membAccount` come before the club id, and
            // `roomNumber` after ClubContext's user key.
            response = proxy.removeHotelGuest(serverRemoveHotelGuest, guestName, startDate, endDate, membAccount, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), roomNumber, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse;
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubSectionDoor> getDoors(Activity activity, String userID) throws IOException, TimeOutException, ServerDataException {
        // Doors available to a user. Null data throws with the server's message.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerQueryAction(serverActionDoors, clubContext.getCurrentIdClub(),
                    userID, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubSectionDoor>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubSectionDoor>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        if (jsonResponse.data != null) {
                            return jsonResponse.data;
                        } else {
                            throw new ServerDataException(jsonResponse.message);
                        }
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubReqVehicle> getVehicles(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        // Requested vehicles for a user. Null data throws with the server's message.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            // Plate-style proxy call: `userId` takes the only query slot.
            response = proxy.getServerPlateAction(serverActionGetReqVehicles, clubContext.getCurrentIdClub(),
                    userId, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubReqVehicle>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubReqVehicle>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        if (jsonResponse.data != null) {
                            return jsonResponse.data;
                        } else {
                            throw new ServerDataException(jsonResponse.message);
                        }
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public ClubParkingConfig getParkingConfig(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Parking configuration: the first element of a true-status, non-empty reply.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerAction(serverGetParkingConfig, clubContext.getCurrentIdClub(),
                    "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubParkingConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                            });
                    // One check covers three cases, a false status, null data and an empty list,
                    // and all give the server's message.
                    if (!jsonResponse.status || jsonResponse.data == null || jsonResponse.data.size() <= 0) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubMemberVehicle> getVehiclesMember(Activity activity, String userID) throws IOException, TimeOutException, ServerDataException {
        // Vehicles of a member, returned unchecked on a true status.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverGetVehicles, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userID, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubMemberVehicle>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubMemberVehicle>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * The error message is prefixed with the local server_error text, separated by a space, e.g.
     * "<server_error> <server message>", as in many other methods of this class.
     */
    public ClubVotingConfig getConfigVoting(Activity activity, String pollCategory) throws IOException, TimeOutException, ServerDataException {
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionVotingConfig, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), pollCategory, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubVotingConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                            });
                    if (jsonResponse.status && jsonResponse.data != null && jsonResponse.data.size() > 0) {
                        return jsonResponse.data.get(0);
                    } else {
                        throw new ServerDataException(serverErrorResponse + " " + jsonResponse.message);
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubField> getFieldsEntryEmployee(Activity activity) throws IOException, TimeOutException, ServerDataException {
        // Entry fields for employees, returned unchecked on a true status.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerAction(serverActionFieldsAccess, clubContext.getCurrentIdClub(),
                    "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubField>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubField>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubDiagnosic> getDiagnosic(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        // Diagnostic fields for a user, returned unchecked on a true status.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), userId, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubDiagnosic>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubDiagnosic>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     * Has no Activity parameter: it relies on the injected root context field, and returns null if
     * that field is null.
     */
    public ClubContactRegConfig getConfigContactRegister(String idCategory) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(), idCategory, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubContactRegConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                            });
                    if (!jsonResponse.status || jsonResponse.data == null || jsonResponse.data.size() <= 0) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse.data.get(0);
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    public List<ClubWorkingToolResponse> getWorkingTools(Activity activity, String userId) throws IOException, TimeOutException, ServerDataException {
        // Working tools of a user, returned unchecked on a true status.
        if (activity == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) activity.getApplication();
        ClubContext clubContext;
        clubContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(actionWorkingTools, clubContext.getCurrentIdClub(),
                    clubContext.getKeyParamWSUserId(),userId, "31", serverDeviceValue, clubContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubWorkingToolResponse>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubWorkingToolResponse>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        return jsonResponse.data;
                    }
                }
            }
        } catch (JsonProcessingException jex) {
            Log.d("json_Error", jex.toString());
        } catch (IOException io) {
            throw io;
        } catch (ServerDataException io) {
            throw io;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;
    }

    /**
     *
     * @param activity
     *            parameter for get config score poll
     *
     * @return object with config score pool
     *
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public ClubScorePollConfig getConfigScoringPoll(Activity activity,
            String tokenValue) throws IOException, TimeOutException,
            ServerDataException {
        // Score-poll configuration: the first element of a true-status, non-empty reply.
        // `tokenValue` is a value the caller passes for the user slot, not the service token.
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext contextM = app.getContext();

            try {

                // This is the service token sent as TokenID. It is separate from `tokenValue`,
                // which goes under ClubContext's user key.
                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverActionGetConfigScorePoll,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), tokenValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubScorePollConfig>> scorePollResponse =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>(){});

                    // A false status, null data or an empty list throws, with the server_error
                    // prefix.
                    if (!scorePollResponse.status || scorePollResponse.data == null || scorePollResponse.data.size() <= 0) {
                        throw new ServerDataException(serverErrorResponse+" "+scorePollResponse.message);
                    } else {
                        return scorePollResponse.data.get(0);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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
     *
     * @param activity
     * @param uuid
     * @return the score poll responses
     */
    public List<ClubScorePollResponse> getScorePoll(Activity activity,
                                                    String uuid) throws IOException, TimeOutException,
            ServerDataException {
        // Score-poll replies for `uuid`, sent under ClubContext's user key and returned unchecked
        // on a true status.
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverActionGetScorePoll,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), uuid,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubScorePollResponse>> scorePollResponses =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>(){});

                    if (scorePollResponses.status) {
                        return scorePollResponses.data;
                    } else {
                        throw new ServerDataException(scorePollResponses.message);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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
     *
     * @param activity
     * @param dateInitValue
     * @param dateFinalValue
     * @return
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubRoute> getRoutes(Activity activity, String dateInitValue, String dateFinalValue) throws IOException, TimeOutException,
            ServerDataException {

        // Routes between two dates. A false status or null data throws with the server's message.
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                // The tag variant of the proxy call sends both dates after ClubContext's user key.
                String reponse = proxy.getServerMemberUserActionTag(
                        serverActionGetRoutes,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), dateInitValue, dateFinalValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubRoute>> routeResponses =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubRoute>>>(){});

                    if (routeResponses.status && routeResponses.data != null) {
                        return routeResponses.data;
                    } else {
                        throw new ServerDataException(routeResponses.message);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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

    public List<ClubRoute> getPersonsRoute(Activity activity, String dateInitValue, String dateFinalValue) throws IOException, TimeOutException,
            ServerDataException {
        // Same outcomes as `getRoutes`, through the route-person proxy method and action.
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserActionRoute(
                        serverActionGetUsersRoute,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), dateInitValue, dateFinalValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubRoute>> routeResponses =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubRoute>>>(){});

                    if (routeResponses.status && routeResponses.data != null) {
                        return routeResponses.data;
                    } else {
                        throw new ServerDataException(routeResponses.message);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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

    public List<ClubLocalNotification> getLocalNotification(Context context, String dateValue) throws IOException,
            TimeOutException, ServerDataException {

        // Local notifications for a date. It takes any Context and uses its application context; a
        // null context returns null.
        if (context != null) {
            // The cast is outside the try, so a non-`ClubApplication` application throws
            // ClassCastException to the caller.
            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverActionGetLocalNotification,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), dateValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubLocalNotification>> notificationResponseList =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubLocalNotification>>>(){});

                    if (!notificationResponseList.status) {
                        throw new ServerDataException(notificationResponseList.message);
                    } else {
                        return notificationResponseList.data;
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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

    public List<ClubFlagLocalNotification> postLocalNotifications(Context context, List<ClubLocalNotification> notifications)
            throws IOException, TimeOutException, ServerDataException {

        // Sends flags for the given local notifications and returns the list the server reports
        // back. A null context or null list fails inside the try and ends as `TimeOutException`.
        try {

            String token = TokenHelper.getToken(this);
            // As in the form-post helpers, the application context is cast inside the try.
            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext contextM = app.getContext();
            MultiValueMap<String, Object> nvps = new LinkedMultiValueMap<String, Object>();

            nvps.add("action", setFlagsAction);
            // Build a JSON-like array of the notification values
            String notificationId = "[";
            // For example, values 12 and 15 produce "[12,15]", and an empty list produces "[]". A
            // comma is added before each value except while nothing has been appended yet.
            for (ClubLocalNotification notificationStatus : notifications) {
                if (!notificationId.equals("[")) {
                    notificationId += ",";
                }
                notificationId += notificationStatus.getNotificationValue();
            }
            notificationId += "]";

            // The member id is sent under the key `ClubContext` reports for users, not a fixed
            // name, matching the user slot of the other calls.
            nvps.add(contextM.getKeyParamWSUserId(), contextM.getMemberInfo(null).idMember);
            nvps.add("IDNotificacion", notificationId);
            nvps.add("IDClub", contextM.getCurrentIdClub());
            nvps.add(serverAppVersion, "31");
            nvps.add(serverDevice, serverDeviceValue);
            nvps.add(serverTypeApp, contextM.getUserType());
            nvps.add("TokenID", token);

            // Same single form-post entry point as the other posts; the action entry set above
            // selects the flag operation.
            String responseText = proxy.setServerPost(nvps);

            if (!TextUtils.isEmpty(responseText) && mMapper != null) {

                ClubServerResponse<ClubResponseFlagNotification> response =
                        mMapper.readValue(responseText, new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>(){});

                // A false status, or a true one with null data, returns null without an exception.
                // Only a parsed data object yields its `respNot` list.
                if (response.status) {
                    if(response.data != null) {
                        return response.data.respNot;
                    }

                }

            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
            // Unlike every other method, a malformed reply is not silent here. It becomes a
            // `ServerDataException` with a fixed Spanish message instead of the server_error
            // resource.
            throw new ServerDataException("La respuesta est\u00e1 mal formateada");

        } catch (ServerDataException e) {
            // ERROR SERVIDOR
            throw e;
        } catch (IOException e) {
            // ERROR SERVIDOR
            throw e;
        } catch (Exception e) {
            throw new TimeOutException();
        }
        return null;

    }

    /**
     * Method for save labels the app
     *
     * @param activity
     */
    public ClubServerResponse getLabelsApp(Activity activity) {

        // Fetches the app's labels and hands the raw reply text, not the parsed object, to
        // `LabelManager` to save. It never throws and always returns null. A false status or
        // missing data raises `ServerDataException` inside the try, which the generic catch only
        // logs, and IOExceptions are dropped without a log.
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerAction(
                        serverActionLabels, contextM
                                .getCurrentIdClub(),
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    // Parsed only to check status and data; the parsed object is not kept.
                    ClubServerResponse labelsResponse =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse>(){});

                    if (!labelsResponse.status || labelsResponse.data == null) {
                        throw new ServerDataException(labelsResponse.message);
                    } else {
                        // Saves the original text, so the stored file keeps the full reply as the
                        // server sent it.
                        LabelManager.getInstance().saveFile(activity, reponse);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                // ERROR SERVIDOR
            } catch (Exception e) {
                // The `ServerDataException` thrown above for a refused reply also lands here and
                // is only logged.
                Log.d("EXCEPTION",e.toString());
            }
        }
        return null;

    }

    public ClubFaqConfig getConfigFaqs(String tokenValue) throws IOException,
            TimeOutException, ServerDataException {
        // FAQ configuration: the first element of a true-status, non-empty reply. `tokenValue` is
        // sent under ClubContext's user key.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverActionGetFaqConfig, contextM
                                .getCurrentIdClub(), contextM
                                .getKeyParamWSUserId(), tokenValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubFaqConfig>> faqResponse =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubFaqConfig>>>(){});

                    // A false status, null data or an empty list throws with the server's message.
                    if (!faqResponse.status || faqResponse.data == null || faqResponse.data.size() <= 0) {
                        throw new ServerDataException(faqResponse.message);
                    } else {
                        return faqResponse.data.get(0);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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

    public List<ClubFaqCategory> getCategoriesFaq(String tokenValue)
            throws IOException, TimeOutException, ServerDataException {
        // FAQ categories for the user value `tokenValue`. A false status and null data each throw
        // with the server's message.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            String token;

            try {

                token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverActionCategoryFaq, contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), tokenValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubFaqCategory>> faqCategoryResponses =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubFaqCategory>>>(){});

                    // Two separate branches give the same exception and message for a refusal and
                    // for missing data.
                    if (!faqCategoryResponses.status) {
                        throw new ServerDataException(faqCategoryResponses.message);
                    } else if (faqCategoryResponses.data == null) {
                        throw new ServerDataException(faqCategoryResponses.message);
                    } else {
                        return faqCategoryResponses.data;
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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
     * FAQ QUESTION
     *
     * @param idCategoryValue
     * @param searchValue
     * @param tokenValue
     * @return
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubFaqQuestion> getFaqQuestions(String idCategoryValue, String searchValue,
            String tokenValue) throws IOException, TimeOutException, ServerDataException {
        // FAQ questions of a category matching `searchValue`. A false status or null data throws
        // with the server's message.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            String token;

            try {

                token = TokenHelper.getToken(this);

                // `searchValue` comes before `idCategoryValue`, the reverse of the parameter
                // order. ClubContext's user key and `tokenValue` follow.
                String reponse = proxy.getFaqQuestion(
                        serverActionGetQuestionsFaq, contextM.getCurrentIdClub(),
                        searchValue, idCategoryValue,
                        contextM.getKeyParamWSUserId(), tokenValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubFaqQuestion>> faqQuestionResponses =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubFaqQuestion>>>(){});

                    if (!faqQuestionResponses.status) {
                        throw new ServerDataException(faqQuestionResponses.message);
                    } else if (faqQuestionResponses.data == null) {
                        throw new ServerDataException(faqQuestionResponses.message);
                    } else {
                        return faqQuestionResponses.data;
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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
     * MOVILITY
     *
     * @param idParentValue
     * @return
     * @throws IOException
     * @throws TimeOutException
     * @throws ServerDataException
     */
    public List<ClubMovility> getMovility(String idParentValue) throws IOException,
            TimeOutException, ServerDataException {

        // Mobility fields under a parent id sent under ClubContext's user key; the list is
        // returned unchecked on a true status.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverActionGetMovilityFields, contextM
                                .getCurrentIdClub(), contextM
                                .getKeyParamWSUserId(), idParentValue,
                        "31",
                        serverDeviceValue,
                        contextM.getUserType(), token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubMovility>> movilityResponse =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubMovility>>>(){});

                    if (!movilityResponse.status) {
                        throw new ServerDataException(movilityResponse.message);
                    } else {
                        // Null data on a true status is returned as null, with no error.
                        return movilityResponse.data;
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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

    public ClubAcknowledgeConfig getAcknowledge(String idParentValue) throws IOException,
            TimeOutException, ServerDataException {

        // Acknowledgement configuration for a parent id: the first element of a true-status,
        // non-empty reply.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            try {


                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverGetAknowledge, contextM
                                .getCurrentIdClub(), contextM
                                .getKeyParamWSUserId(),idParentValue, "31",
                        serverDeviceValue,
                        contextM.getUserType(),  token);

                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubAcknowledgeConfig>> aknowledgeResponse =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubAcknowledgeConfig>>>(){});

                    // The same three failure cases as the other configuration methods, with the
                    // server's message and no prefix.
                    if (!aknowledgeResponse.status || aknowledgeResponse.data == null || aknowledgeResponse.data.size() <= 0) {
                        throw new ServerDataException(aknowledgeResponse.message);
                    } else {
                        return aknowledgeResponse.data.get(0);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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

    public List<ClubAcknowledgeCategory> getAcknowledgeCategories(String dateValue, String category) throws IOException,
            TimeOutException, ServerDataException {

        // Acknowledgement categories for a date and category. A false status or null data throws
        // with the server's message.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                // The dedicated acknowledgement proxy method sends `dateValue` and `category`
                // after ClubContext's user key.
                String response = proxy.getServerMemberAknowledgeAction(serverGetCategoryAknowledge,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), dateValue,category,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubAcknowledgeCategory>> cateListResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubAcknowledgeCategory>>>(){});

                    if (!cateListResponse.status || cateListResponse.data == null) {
                        throw new ServerDataException(cateListResponse.message);
                    } else {
                        return cateListResponse.data;
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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

    public List<ClubAcknowledgeGroup> getAcknowledgeGroups(String dateValue) throws IOException,
            TimeOutException, ServerDataException {

        // Acknowledgement groups for a date, sent under ClubContext's user key. A false status or
        // null data throws.
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                String response = proxy.getServerMemberUserAction(
                        serverGetAknowledgeGroup,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), dateValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                if (response != null && !TextUtils.isEmpty(response) && mMapper != null) {

                    ClubServerResponse<List<ClubAcknowledgeGroup>> groupListResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>(){});

                    // An empty list on a true status is returned; only null data counts as an
                    // error.
                    if (!groupListResponse.status || groupListResponse.data == null) {
                        throw new ServerDataException(groupListResponse.message);
                    } else {
                        return groupListResponse.data;
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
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
