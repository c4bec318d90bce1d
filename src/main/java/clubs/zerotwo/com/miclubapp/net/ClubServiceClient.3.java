package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResElementResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHour;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResHourResponse;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubResGolfElementResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.MultiValueMap;

/**
 * Each public call sends one request through the proxy with the current club, the device and
 * app-type values, and a token. It reads the JSON reply as a ClubServerResponse and converts
 * failures into three outcomes: IOException passes through, a false status becomes
 * ServerDataException carrying the server message, and any other exception becomes
 * TimeOutException. JSON parse errors are logged and produce a null or false result instead of an
 * exception.
 */
@EBean
public class ClubServiceClient {

    @RestService
    ClubServiceRestPort proxy;

    @StringRes(R.string.server_error)
    String serverErrorResponse;

    @StringRes(R.string.server_app_type_app)
    String serverTypeApp;

    @StringRes(R.string.server_app_device)
    String serverDevice;

    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;

    @StringRes(R.string.server_app_version)
    String serverAppVersion;

    @StringRes(R.string.action_hours_elements_service)
    String serverActionElementsHourService;

    @StringRes(R.string.action_hours_service)
    String serverActionHoursService;

    @StringRes(R.string.action_elements_hour_service)
    String serverActionHoursElementService;

    @StringRes(R.string.action_hours_without_element_service)
    String serverActionHoursWithoutElementService;

    @StringRes(R.string.action_golf_elements_tee)
    String serverActionGolfTeeService;

    @StringRes(R.string.action_golf_courses_service)
    String serverActionGolfCourses;

    @StringRes(R.string.action_members)
    String serverActionMembers;

    @StringRes(R.string.action_can_be_user_added_in_group)
    String serverActionCanUserBeAdded;

    @StringRes(R.string.action_get_my_events)
    String serverActionMemberEvents;

    @StringRes(R.string.action_member_reservations)
    String serverActionMemberReservations;

    @StringRes(R.string.action_member_in_group_reservations)
    String serverActionInGroupMemberReservations;

    @StringRes(R.string.action_associated_reservations)
    String serverActionAssociatedReservations;

    /**
     * Every method checks this for null before parsing. While it is null, no reply is parsed and
     * each method returns its null or false default.
     */
    private ObjectMapper mMapper;

    /**
     * Carries no message or cause; the original exception is dropped when this is thrown.
     */
    public class TimeOutException extends Exception {
    }

    public class ServerDataException extends Exception {
        public ServerDataException(String message) {
            super(message);
        }
    }

    /**
     * Returns null when activity is null, the reply is empty, or the JSON cannot be parsed. A true
     * status with null data also returns null here, unlike the hour and element methods, which
     * throw on null data.
     */
    public List<ClubGolfCourseResElement> getGolfCourses(Activity activity, String dateFrom, String dateHour) throws IOException, TimeOutException, ServerDataException {
        List<ClubGolfCourseResElement> golCourses = null;

        if (activity != null) {
            // This cast sits outside the try, so an application that is not a ClubApplication
            // throws ClassCastException to the caller instead of TimeOutException.
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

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
     * The reply wraps the hours one level deeper: only the first item's response list is used, and
     * any further items are ignored.
     */
    public List<ClubResHour> getHoursElementService(Activity activity, String date, String hourI, String hourF, String element) throws IOException, TimeOutException, ServerDataException {
        List<ClubResHour> hoursActivity = null;
        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);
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
                    // list instead throws IndexOutOfBoundsException on get(0), which the generic
                    // catch turns into TimeOutException.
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
     * The duration is sent as its decimal text, so 90 is sent as "90".
     */
    public List<ClubResHour> getHoursWithoutElementService(Activity activity, String date, String hourI, int duration, String type) throws IOException, TimeOutException, ServerDataException {
        List<ClubResHour> hoursActivity = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String jsonHours = proxy.getHourWithoutElementAction(serverActionHoursWithoutElementService, ctx.getCurrentIdClub(), date, hourI
                        , duration + "", type, "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonHours != null && !TextUtils.isEmpty(jsonHours) && mMapper != null) {
                    ClubServerResponse<List<ClubResHourResponse>> responseServer = mMapper.readValue(jsonHours, new TypeReference<ClubServerResponse<List<ClubResHourResponse>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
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
     * Unlike the other hour methods, the data list here holds the hours directly, with no wrapper
     * item.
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
     * Only the first wrapper item is read. An empty data list ends as TimeOutException through the
     * generic catch.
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

                    if (responseServer.data != null) {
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
     * Same wrapper shape as getElementsHourService, but with golf tee elements. An empty data list
     * also ends as TimeOutException.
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

                    if (responseServer.data != null) {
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
     * Null data with a true status throws ServerDataException. An empty list is returned as is.
     */
    public List<ClubMember> getClubMembersFilter(Activity activity, String idField, String filter) throws IOException, TimeOutException, ServerDataException {
        List<ClubMember> members = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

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
     * A false server status throws ServerDataException rather than returning false. So false comes
     * back only when activity is null, the reply is empty or unparseable, or there is no mapper. A
     * true result always means the server reported success.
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

                    // The status is always true by this point because false was thrown just above.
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
     * The keys added here go into the caller's map, so the map comes back changed.
     * MultiValueMap.add appends rather than replaces, so passing the same map twice sends each of
     * these keys twice.
     */
    public ClubServerResponse sendPostPayEventAction(Context context, MultiValueMap<String, Object> map) throws IOException, JsonProcessingException, TimeOutException, ServerDataException {
        ClubServerResponse clubResponse = null;
        try {
            String token = TokenHelper.getToken(this);
            ClubContext ctx = ((ClubApplication) context.getApplicationContext()).getContext();

            // The cast of the application context is inside the try, so a context whose
            // application is not a ClubApplication surfaces as TimeOutException, not
            // ClassCastException.
            map.add("IDClub", ctx.getCurrentIdClub());
            // The same "31" literal is sent in every request of this class; keep them all in step
            // when changing it.
            map.add(serverAppVersion, "31");
            map.add(serverDevice, serverDeviceValue);
            map.add(serverTypeApp, ctx.getUserType());
            map.add("TokenID", token);

            String clubResponseServiceJson = proxy.setServerPost(map);
            // An empty body, or no mapper, skips parsing and returns null without any exception.
            if (!TextUtils.isEmpty(clubResponseServiceJson) && mMapper != null) {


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
     * Same flow as sendPostPayEventAction, but the data part is read as a plain Object instead of
     * PayResponse. The caller's map is changed the same way.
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
     * Null data with a true status is returned as null, not raised as an error.
     */
    public List<ClubMyEvent> getUserEvents(Activity activity, String memberId) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyEvent> members = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

                String jsonMembers = proxy.getServerMemberAction(serverActionMemberEvents, ctx.getCurrentIdClub(), memberId,
                        "31", serverDeviceValue, ctx.getUserType(), token);

                if (jsonMembers != null && !TextUtils.isEmpty(jsonMembers) && mMapper != null) {
                    ClubServerResponse<List<ClubMyEvent>> responseServer = mMapper.readValue(jsonMembers, new TypeReference<ClubServerResponse<List<ClubMyEvent>>>() {
                    });

                    if (!responseServer.status) {
                        throw new ServerDataException(serverErrorResponse + " " + responseServer.message);
                    }

                    members = responseServer.data;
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
     * Uses the same proxy call as getReservationsInGroup and getUserEvents; only the action string
     * differs.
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
     * Uses the same action as getReservations, with an extra reservation id. The result is still a
     * list, and it may be null.
     */
    public List<ClubMyReservation> getReservationById(Activity activity, String memberId, String idReservation) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyReservation> reservations = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();
            try {
                String token = TokenHelper.getToken(this);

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
     * Sends both the current club id from the context and the idClub argument. They are separate
     * parameters of the request, and one does not replace the other.
     */
    public List<ClubMyReservation> getAssociatedReservations(Activity activity, String reservation, String idClub) throws IOException, TimeOutException, ServerDataException {
        List<ClubMyReservation> reservations = null;

        if (activity != null) {
            ClubContext ctx = ((ClubApplication) activity.getApplication()).getContext();

            try {
                String token = TokenHelper.getToken(this);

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
}
