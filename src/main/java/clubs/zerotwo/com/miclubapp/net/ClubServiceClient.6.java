package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.classifieds.ClassifiedCategory;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelConfig;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchangeStory;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelConfiguration;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelGuess;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelMemReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelReservation;
import clubs.zerotwo.com.miclubapp.wrappers.hotel.ClubHotelResponse;
import clubs.zerotwo.com.miclubapp.wrappers.notifications.ClubNotification;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolAuth;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudent;
import clubs.zerotwo.com.miclubapp.wrappers.permissions.SchoolStudentResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.MultiValueMap;

/**
 *
 * CLIENT FOR CONSUME SERVER CLUB API
 *
 */

@EBean
public class ClubServiceClient {

    private ObjectMapper mMapper;

    @RestService
    ClubServiceRestPort proxy;

    @StringRes(R.string.server_error)
    String serverErrorResponse;

    @StringRes(R.string.server_app_version)
    String serverAppVersion;

    @StringRes(R.string.server_app_device)
    String serverDevice;

    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;

    @StringRes(R.string.server_app_type_app)
    String serverTypeApp;

    @StringRes(R.string.action_exchanges_member)
    String serverActionExchangeMember;

    @StringRes(R.string.action_students_member)
    String serverActionSchoolStudents;

    @StringRes(R.string.action_school_validate)
    String serverActionSchoolValidate;

    @StringRes(R.string.action_get_auth)
    String serverActionAuthsMember;

    @StringRes(R.string.action_cancel_school_auth)
    String serverActionSchoolDelete;

    @StringRes(R.string.action_get_hotel_guest)
    String serverActionGuestHotel;

    @StringRes(R.string.action_get_hotel_config)
    String serverActionConfHotel;

    @StringRes(R.string.action_get_dates_validation)
    String serverActionRoomsHotel;

    @StringRes(R.string.action_get_hotel_reservation)
    String serverActionHotelResMember;

    @StringRes(R.string.action_get_notifications)
    String serverActionMemberNotification;

    @StringRes(R.string.action_get_classifieds_categories)
    String serverActionCategoryClassifieds;

    @RootContext
    Context gContext;

    public List<ClubExchangeStory> getExchangesMember(Activity activity, String keyParamWSUserId) throws IOException, TimeOutException,
    ServerDataException {

        List<ClubExchangeStory> exchangeList = null;
        if( activity != null ) {

            // The cast assumes the activity's Application is a ClubApplication. A different
            // Application class throws ClassCastException, which the catch-all below does not
            // cover because the cast sits outside the try.
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();
            try {

                // The token is fetched before the request on every call and never cached here. If
                // fetching it throws anything other than IOException, the caller receives a
                // TimeOutException.
                String tokenId = TokenHelper.getToken( this );

                // Positional arguments are sent in the order the proxy signature declares: action,
                // club id, user key, the literal "31", device value, user type and token. The
                // literal "31" is the same value the POST methods add under the serverAppVersion
                // key, so change both together.
                String result = proxy.getServerMemberAction(serverActionExchangeMember, context.getCurrentIdClub(), keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenId);

                // The body is parsed only when it is non-empty and a mapper is present. With a
                // null mMapper every method in this class skips parsing and returns null without
                // error.
                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<ClubExchangeStory>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<ClubExchangeStory>>>() {});

                    if( response.status ) {
                        // This may be null or empty if the server sent status true with no data.
                        // Callers must handle that as well as the null returned on parse failure.
                        exchangeList = response.data;
                    } else {
                        // status false means the server answered but rejected the request. The
                        // message is prefixed with the localized server error text, separated by
                        // one space.
                        throw new ServerDataException( serverErrorResponse + " " +response.message);
                    }
                }
            } catch (JsonProcessingException e) {

                // The catch order matters: JsonProcessingException is a subclass of IOException,
                // so it must come before the IOException clause or the code will not compile.
                // Malformed or unexpected JSON is only logged, and the method returns null instead
                // of throwing. Callers therefore cannot tell a parse failure apart from an empty
                // response or a null activity.
                Log.d("json_Error", e.toString());
            } catch (IOException e ) {
                throw e;
            } catch (ServerDataException e ) {
                throw e;
            } catch (Exception e) {
                // Any other exception becomes a TimeOutException, with the original cause
                // discarded. ServerDataException and IOException are caught and rethrown first so
                // they reach the caller unchanged.
                throw new TimeOutException();
            }
        }

        return exchangeList;
    }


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
                        // This assumes data is present whenever status is true. A missing data
                        // object throws NullPointerException, which the catch-all turns into
                        // TimeOutException.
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

        ClubServerResponse apiCR = null;

        if( activity != null ) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );


                String result = proxy.schoolValidatePwd( serverActionSchoolValidate, context.getKeyParamWSUserId(), idMember, pwd, context.getCurrentIdClub(), "31", serverDeviceValue, context.getUserType(), tokenId);

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    // Parsed as a raw ClubServerResponse, so data is left untyped. Callers should
                    // use only status and message.
                    ClubServerResponse response = mMapper.readValue(result, new TypeReference<ClubServerResponse>() {});

                    if( response.status ) {
                        // Only a successful response is returned. Failures always surface as
                        // ServerDataException, never as a returned object with status false.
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

        ClubServerResponse apiCR = null;

        if( activity != null ) {

            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );

                // Note the argument order: pinAsync goes before schoolId, matching the proxy
                // signature and not this method's parameter order.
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
    public DelConfig getDeliveryConfig( String deliveryId, String reservationId, String keyParamWSUserId ) throws IOException, TimeOutException,
            ServerDataException {

        DelConfig deliveryR = null;

        // Unlike the Activity-based methods, this one uses the injected root context. It is
        // therefore independent of which screen calls it, but returns null if that context is
        // null.
        if( gContext != null ) {

            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            try {

                String tokenId = TokenHelper.getToken( this );

                // Two user keys are sent: the caller's keyParamWSUserId and the one stored in the
                // ClubContext. They are different parameters and must not be swapped.
                String result = proxy.getServerDeliveryMemberAction( deliveryId, keyParamWSUserId, context.getCurrentIdClub(), context.getKeyParamWSUserId(), reservationId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    ClubServerResponse<List<DelConfig>> response = mMapper.readValue(result, new TypeReference<ClubServerResponse<List<DelConfig>>>() {});

                    if( response.status ) {

                        // The server returns a list. Only the first element is used, and an empty
                        // or missing list yields null rather than an error.
                        if( response.data != null && response.data.size() > 0 ) {
                            deliveryR = response.data.get(0);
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

        return deliveryR;
    }


    //ELIMINAR ENTREGA
    public ClubServerResponse deleteDelivery( String reservationId, String keyParamWSUserId, String reason, String idMember ) throws IOException, TimeOutException,
            ServerDataException {

        ClubServerResponse deliveryR = null;

        if( gContext != null ) {
            ClubApplication app = (ClubApplication) gContext.getApplicationContext();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                // The argument order differs from this method's signature. idMember is sent second
                // and reason fifth, after both user keys.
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
                        // An empty or missing list returns null silently. A null first element is
                        // treated as a server error.
                        if( response.data != null && response.data.size() > 0 ) {
                            chc = response.data.get(0);
                            if( chc == null ) {
                                // Unlike most methods here, the message is thrown without the
                                // server error prefix. Callers see only the server's own text,
                                // which may be null.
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

        ClubServerResponse<List<ClubHotelResponse>> apiCR = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

                String result = proxy.getDateInitEndMemberAction( serverActionRoomsHotel, context.getCurrentIdClub(), fromDate, toDate, keyParamWSUserId, "31", serverDeviceValue, context.getUserType(), tokenId );

                if( result != null && !TextUtils.isEmpty(result) && mMapper != null ) {

                    // The full response is returned rather than just data, so callers read the
                    // room list from data. The raw type here means the generic type is not checked
                    // at compile time.
                    ClubServerResponse response = mMapper.readValue(result, new TypeReference< ClubServerResponse<List<ClubHotelResponse>>>() {});

                    if( response.status ) {
                        apiCR = response;
                    } else {
                        // A leading space is used instead of the server error prefix, so a
                        // rejection message reads as " " followed by the server text.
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

        ClubServerResponse apiCR = null;

        // No null check on context is made here. A null context throws NullPointerException inside
        // the try, which is reported as TimeOutException.
        try {
            String tokenId = TokenHelper.getToken( this );

            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext clubContext = app.getContext();

            // These entries are appended to the caller's map, so the map is changed as a side
            // effect. Reusing the same map for a second call duplicates every key, because
            // MultiValueMap.add appends instead of replacing.
            multiValueMap.add("IDClub", clubContext.getCurrentIdClub() );
            // The keys for version, device and app type come from string resources, while IDClub
            // and TokenID are literal keys. The server expects exactly these names.
            multiValueMap.add(serverAppVersion, "31");
            multiValueMap.add(serverDevice, serverDeviceValue);
            multiValueMap.add(serverTypeApp, clubContext.getUserType());
            multiValueMap.add("TokenID", tokenId);

            String result = proxy.setServerPost( multiValueMap );

            // Unlike the GET methods, there is no explicit null check on result. TextUtils.isEmpty
            // already returns true for null, so a null body returns null.
            if( !TextUtils.isEmpty(result) && mMapper != null ) {

                // Parsed as a list of hotel reservations, but returned as a raw
                // ClubServerResponse. Callers must cast data themselves.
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

        List<ClubHotelMemReservation> hotelMemberR = null;

        if( activity != null ) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext context = app.getContext();

            try {
                String tokenId = TokenHelper.getToken( this );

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
                        // The returned list is the server's data as parsed. It may be null when
                        // the server omits it.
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

        ClubServerResponse apiCR = null;

        try {
            String tokenId = TokenHelper.getToken( this );

            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext clubContext = app.getContext();

            // This is the same mutation as the hotel POST. The caller's map gains these five
            // entries and should not be reused between calls.
            multiValueMap.add("IDClub", clubContext.getCurrentIdClub() );
            multiValueMap.add(serverAppVersion, "31");
            multiValueMap.add(serverDevice, serverDeviceValue);
            multiValueMap.add(serverTypeApp, clubContext.getUserType());
            multiValueMap.add("TokenID", tokenId);

            String result = proxy.setServerPost( multiValueMap );

            if( !TextUtils.isEmpty(result) && mMapper != null ) {

                // The data is typed as a single PayReservationRes, not a list, unlike the hotel
                // POST.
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

                        // Here a success with null data is treated as a server error. An empty
                        // list is still returned as is.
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




    /**
     * This is a non-static inner class, so each instance is tied to a ClubServiceClient instance
     * and can only be created through one, as in "new ServerDataException(...)" inside this class.
     * Callers see its message as the text to show for a server-side rejection. It carries no
     * cause; only the message string survives.
     */
    public class ServerDataException extends Exception {
        public ServerDataException( String data ) {
            super(data);
        }
    }
    /**
     * Despite the name, this wraps every unexpected runtime failure caught by the methods above,
     * not only timeouts. A cast failure, a null dereference or a failure inside the REST proxy all
     * arrive here. The original exception and its message are dropped.
     */
    public class TimeOutException extends Exception {}
}
