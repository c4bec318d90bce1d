package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubContactRegConfig;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFilePersonalDocument;
import clubs.zerotwo.com.miclubapp.wrappers.doors.ClubSectionDoor;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancyConfig;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubVotingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubParkingConfig;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;

@EBean
public class ClubServiceClient {
    @StringRes(R.string.get_missingobjs)
    String serverActionMissingObj;
    @StringRes(R.string.get_user_missingobjs)
    String serverActionMissingUserObj;
    @StringRes(R.string.get_personal_documents)
    String serverActionPersonalDocuments;
    @StringRes(R.string.get_voting_config)
    String serverActionVotingConfig;
    @StringRes(R.string.get_job_config)
    String serverJobsConfig;
    @StringRes(R.string.get_jobs)
    String serverGetJobs;
    @StringRes(R.string.remove_hotel_guest)
    String serverRemoveHotelGuest;
    @StringRes(R.string.get_doors)
    String serverActionDoors;
    @StringRes(R.string.get_vehicles)
    String serverGetVehicles;
    @StringRes(R.string.get_parking_config)
    String serverGetParkingConfig;
    @StringRes(R.string.get_req_vehicles)
    String serverActionGetReqVehicles;
    @StringRes(R.string.get_fields_access)
    String serverActionFieldsAccess;
    @StringRes(R.string.get_fields_diagnosic)
    String serverActionGetDiagnosicFields;
    @StringRes(R.string.get_contact_register_config)
    String serverActionGetContactRegConfig;
    @StringRes(R.string.get_working_tools)
    String actionWorkingTools;
    @RootContext
    Context gContext;
    @RestService
    ClubServiceRestPort proxy;

    @StringRes(R.string.server_error)
    String serverErrorResponse;

    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;

    /**
     * Carries the server's message from a response whose status is false or whose expected data is
     * missing; the text is meant to be shown to the user.
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String exceptionDescription) {
            super(exceptionDescription);
        }
    }

    /**
     * Raised for any unexpected failure during a request, not only for real timeouts; it holds no
     * message or cause.
     */
    public class TimeOutException extends Exception {
        public TimeOutException() {
        }
    }

    /**
     * Used to parse every response; all request methods return null without parsing while this is
     * null.
     */
    private ObjectMapper mMapper;

    /**
     * Shared pattern for every request method below: a null Activity returns null before any
     * request is sent; an empty or null body, or a null mMapper, also ends in null. A JSON parse
     * failure is only logged and likewise returns null, so callers must treat null as "no usable
     * answer" rather than as an empty list.
     */
    public List<MissingObj> getMissingObj(Activity gContext, String plateNo, String userType, String category, String email) throws IOException, TimeOutException, ServerDataException {
        String response;
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            // The literal "31" and serverDeviceValue are sent unchanged on every call in this
            // class, so keep them identical if a new request method is added.
            response = proxy.getMissingObj(serverActionMissingObj, gPSrvAppContext.getCurrentIdClub(),
                    userType, plateNo, category, gPSrvAppContext.getKeyParamWSUserId(), email, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
            // The null check comes first so TextUtils.isEmpty never has to deal with a null body;
            // both together mean an empty body skips parsing and falls through to the final return
            // null.
            if (response != null && !TextUtils.isEmpty(response)) {
                // When mMapper is null nothing is parsed and the method returns null even though
                // the server answered.
                if (mMapper != null) {
                    ClubServerResponse<List<MissingObj>> jsonResponse;
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<MissingObj>>>() {
                            });
                    // A false status is reported with the server's own message, so the caller can
                    // show it directly.
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        // Here a successful status with no data counts as a failure, unlike
                        // getJobsUser and the other methods that return data as is, even when it
                        // is null.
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

    /**
     * Fetches the missing-object requests of one member through the shared member/user action,
     * using the missing-user-objects action string.
     */
    public List<MissingObj> getMemberMissingRequests(Activity gContext, String userId) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionMissingUserObj, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), userId, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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

    /**
     * Same member/user action as getMemberMissingRequests, with the personal-documents action; a
     * success status without data throws ServerDataException.
     */
    public List<ClubFilePersonalDocument> getPersonalDocuments(Activity gContext, String userId) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionPersonalDocuments, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), userId, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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

    /**
     * The server answers with a list, and only its first element is used as the configuration.
     */
    public JobVacancyConfig getJobObjConfiguration(Activity gContext, String keyjobs) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverJobsConfig, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), keyjobs, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<JobVacancyConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<JobVacancyConfig>>>() {
                            });
                    if (!jsonResponse.status) {
                        throw new ServerDataException(jsonResponse.message);
                    } else {
                        // An empty or null list with a successful status does not throw; the
                        // method falls through and returns null.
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


    /**
     * Unlike the list methods that check data, a successful status returns data unchanged, so the
     * result may be null without an exception.
     */
    public List<JobVacancy> getJobsUser(Activity gContext, String key_jobs) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverGetJobs, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), key_jobs, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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

    /**
     * Parsed as a raw ClubServerResponse because only status and message matter; the whole
     * response is returned on success so the caller can read the message.
     */
    public ClubServerResponse removeHotelGuest(Activity gContext, String guestName, String roomNumber, String startDate, String endDate, String membAccount) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            // The argument order differs from the other proxy calls: guest and date fields come
            // before the club id, and roomNumber takes the slot other calls use for the user id.
            response = proxy.removeHotelGuest(serverRemoveHotelGuest, guestName, startDate, endDate, membAccount, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), roomNumber, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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

    /**
     * Uses the query action, which sends only the club id and the given userID, not the key
     * parameter user id from ClubContext.
     */
    public List<ClubSectionDoor> getDoors(Activity gContext, String userID) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerQueryAction(serverActionDoors, gPSrvAppContext.getCurrentIdClub(),
                    userID, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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

    /**
     * Despite the name, this asks for requested vehicles through the plate action;
     * getVehiclesMember is the one that uses serverGetVehicles.
     */
    public List<ClubReqVehicle> getVehicles(Activity gContext, String userId) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerPlateAction(serverActionGetReqVehicles, gPSrvAppContext.getCurrentIdClub(),
                    userId, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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

    /**
     * Takes no user argument; the request carries only the club id and the common device and token
     * values.
     */
    public ClubParkingConfig getParkingConfig(Activity gContext) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerAction(serverGetParkingConfig, gPSrvAppContext.getCurrentIdClub(),
                    "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubParkingConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubParkingConfig>>>() {
                            });
                    // Failed status, null data and an empty list are all treated alike and
                    // reported as ServerDataException, so a non-null return always holds the first
                    // list element.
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

    /**
     * A successful status returns data as is, which may be null.
     */
    public List<ClubMemberVehicle> getVehiclesMember(Activity gContext, String userID) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverGetVehicles, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), userID, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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
     * The only method whose error message is prefixed with the local server_error text, separated
     * by a space, e.g. "<server_error> <server message>".
     */
    public ClubVotingConfig getConfigVoting(Activity gContext, String pollCategory) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionVotingConfig, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), pollCategory, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubVotingConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubVotingConfig>>>() {
                            });
                    // The success test is inverted compared with the other methods: success needs
                    // status true and a non-empty list, and anything else throws.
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

    /**
     * Fetches the access fields for employee entry; a successful status returns data as is,
     * possibly null.
     */
    public List<ClubField> getFieldsEntryEmployee(Activity gContext) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerAction(serverActionFieldsAccess, gPSrvAppContext.getCurrentIdClub(),
                    "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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

    /**
     * A successful status returns data as is, possibly null.
     */
    public List<ClubDiagnosic> getDiagnosic(Activity gContext, String userId) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionGetDiagnosicFields, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), userId, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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
     * The only method without an Activity parameter: it relies on the injected root context field,
     * and returns null if that field is null.
     */
    public ClubContactRegConfig getConfigContactRegister(String idCategory) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        // The application context is cast, not an Activity, because the root context may not be an
        // Activity; the cast assumes the application class is ClubApplication.
        ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(serverActionGetContactRegConfig, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(), idCategory, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
            if (response != null && !TextUtils.isEmpty(response)) {
                ClubServerResponse<List<ClubContactRegConfig>> jsonResponse;
                if (mMapper != null) {
                    jsonResponse = mMapper.readValue(response,
                            new TypeReference<ClubServerResponse<List<ClubContactRegConfig>>>() {
                            });
                    // As in getParkingConfig, a non-null return is always the first element of a
                    // non-empty list.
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

    /**
     * A successful status returns data as is, possibly null.
     */
    public List<ClubWorkingToolResponse> getWorkingTools(Activity gContext, String userId) throws IOException, TimeOutException, ServerDataException {
        if (gContext == null)
            return null;
        ClubApplication clubApplication = (ClubApplication) gContext.getApplication();
        ClubContext gPSrvAppContext;
        gPSrvAppContext = clubApplication.getContext();
        try {
            String response;
            response = proxy.getServerMemberUserAction(actionWorkingTools, gPSrvAppContext.getCurrentIdClub(),
                    gPSrvAppContext.getKeyParamWSUserId(),userId, "31", serverDeviceValue, gPSrvAppContext.getUserType(), TokenHelper.getToken(this));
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
}
