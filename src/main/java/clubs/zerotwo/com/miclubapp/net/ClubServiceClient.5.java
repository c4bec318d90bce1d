package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.advertising.ClubAdResponse;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelDate;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DelHour;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.DeliveryRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.OrderUser;
import clubs.zerotwo.com.miclubapp.wrappers.deliveries.ProductCategory;
import clubs.zerotwo.com.miclubapp.wrappers.exchanges.ClubExchange;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfBrand;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfClub;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfField;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapDetail;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfHandicapGame;
import clubs.zerotwo.com.miclubapp.wrappers.handicap.fedegolf.ClubFedegolfUser;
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

    @RootContext
    Context gContext;

    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;

    @StringRes(R.string.server_error)
    String serverErrorResponse;

    @StringRes(R.string.action_get_handicap_fedegolf)
    String serverActionFedeHandicap;

    @StringRes(R.string.action_get_club_fedegolf)
    String serverActionFedeClub;

    @StringRes(R.string.action_get_detail_handicap)
    String serverActionFedeDetailHandicap;

    @StringRes(R.string.action_get_games_handicap)
    String serverActionFedeGamesHandicap;

    @StringRes(R.string.action_get_user_fedegolf_name)
    String serverActionHandicapUserName;

    @StringRes(R.string.action_get_field_fedegolf)
    String serverActionFedeField;

    @StringRes(R.string.action_get_brand_fedegolf)
    String serverActionFedeBrand;

    @StringRes(R.string.action_get_fedegolf_carduser)
    String serverActionFedegolfCardUser;

    @StringRes(R.string.action_get_ads)
    String serverActionAds;

    @StringRes(R.string.action_exchanges_clubes)
    String serverActionClubExchange;

    @RestService
    ClubServiceRestPort proxy;

    private ObjectMapper mMapper;


    /**
     * Carries a server-reported failure. The message is the localized server_error text, a space,
     * then the server's own message, so a status of false with message "x" becomes "<server_error>
     * x".
     */
    public class ServerDataException extends Exception {
        public ServerDataException(String data){
            super(data);
        }
    }

    /**
     * Thrown from every request method when the call fails with anything other than an IOException
     * or a ServerDataException. That includes runtime exceptions raised inside the try block, not
     * only real timeouts.
     */
    public class TimeOutException extends Exception {

    }

    /**
     * Looks up Fedegolf users by name for the current club. Returns null when activity is null,
     * the response body is empty, mMapper is unset, parsing fails or data is absent. Server
     * failure throws ServerDataException.
     */
    public List<ClubFedegolfUser> getHandicapUserName(Activity activity, String userName) throws IOException, TimeOutException, ServerDataException {
        if(activity!=null) {
            // The cast and context lookup sit outside the try block. A ClassCastException here
            // reaches the caller as is and is not turned into TimeOutException.
            ClubApplication clubApplication = (ClubApplication)activity.getApplication();
            ClubContext clubContext = clubApplication.getContext();
            try {
                // The token is fetched inside the try block, so a runtime failure here is reported
                // as TimeOutException.
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getHandicapUserByName(serverActionHandicapUserName, clubContext.getCurrentIdClub(), userName, "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                // The null check comes first, so isEmpty never sees null. An empty body ends with
                // a null return, not an exception.
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    // Parsing only happens when mMapper is set. Otherwise the method falls through
                    // to return null.
                    if (mMapper != null) {
                        // The TypeReference keeps the generic element type. Without it Jackson
                        // would build maps instead of ClubFedegolfUser items, and the unchecked
                        // cast would only fail later.
                        ClubServerResponse<List<ClubFedegolfUser>> response = (ClubServerResponse<List<ClubFedegolfUser>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });
                        // status is checked before data, so a failed response throws even if it
                        // also carries data.
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                // Network and other I/O errors are rethrown unchanged so callers can tell them
                // apart from TimeOutException.
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists Fedegolf clubs for the current club. It has the same null returns and exception
     * mapping as getHandicapUserName.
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
                        ClubServerResponse<List<ClubFedegolfClub>> response = (ClubServerResponse<List<ClubFedegolfClub>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfClub>>>() {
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
            } catch (IOException consiExc) {
                throw consiExc;
            } catch (ServerDataException servExc) {
                throw servExc;
            } catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists fields of the given club code. Null comes back on empty body, unset mMapper, parse
     * failure or absent data.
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
                        ClubServerResponse<List<ClubFedegolfField>> response = (ClubServerResponse<List<ClubFedegolfField>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfField>>>() {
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
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists brands for the given club and field codes. It has the same null and exception rules as
     * the other Fedegolf lookups.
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
                        ClubServerResponse<List<ClubFedegolfBrand>> response = (ClubServerResponse<List<ClubFedegolfBrand>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfBrand>>>() {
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
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Returns the handicap as an int. Every no-data path returns 0, so a caller cannot tell a real
     * handicap of 0 from missing data or a parse failure.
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
                        ClubServerResponse<Integer> response = (ClubServerResponse<Integer>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<Integer>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // response.data is an Integer and is unboxed on return. The null check is
                        // what prevents a NullPointerException here.
                        if(response.data != null)
                            return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return 0;
    }

    /**
     * The server answers with a list. Only its first element is returned, and an empty or absent
     * list gives null.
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
                        ClubServerResponse<List<ClubFedegolfUser>> response = (ClubServerResponse<List<ClubFedegolfUser>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfUser>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // The size check keeps get(0) from throwing on an empty list. Without it
                        // the IndexOutOfBoundsException would surface as TimeOutException.
                        if(response.data != null && response.data.size() > 0)
                            return response.data.get(0);
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * This differs from the other lookups: absent data throws ServerDataException, even though
     * status was true. Null is still returned for an empty body, unset mMapper or parse failure.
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
                        ClubServerResponse<List<ClubFedegolfHandicapGame>> response = (ClubServerResponse<List<ClubFedegolfHandicapGame>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapGame>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        if(response.data != null) {
                            return response.data;
                        }else{
                            // This ServerDataException is thrown inside the try block and passes
                            // through the ServerDataException catch unchanged.
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Fetches the detail of one game. As with the card lookup, the server returns a list and only
     * the first entry is used.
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
                        ClubServerResponse<List<ClubFedegolfHandicapDetail>> response = (ClubServerResponse<List<ClubFedegolfHandicapDetail>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubFedegolfHandicapDetail>>>() {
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
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * The delivery methods use the injected root context instead of an Activity, so they return
     * null when gContext is null. The application context must be a ClubApplication, or the cast
     * throws outside the try block.
     */
    public List<ProductCategory> getProducts(String serverAction, String shipplingId) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                // shipplingId is passed as given, and serverAction is supplied by the caller
                // rather than taken from a string resource.
                String jsonServerResponse = proxy.getServerActionDelivery(serverAction,  shipplingId , clubContext.getCurrentIdClub(), "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<ProductCategory>> response = (ClubServerResponse<List<ProductCategory>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ProductCategory>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        // There is no data check here. A successful response without data returns
                        // null, the same as the failure paths.
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists delivery restaurants for the current user of the current club. It takes the user id
     * from ClubContext.getKeyParamWSUserId.
     */
    public List<DeliveryRestaurant> getRestaurantsDeliveries(String serverAction, String typeDelivery) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                // The same proxy method serves the ads request. Here the fourth argument is
                // typeDelivery, there it is the club code.
                String jsonServerResponse = proxy.getServerMemberUserAction(serverAction,  clubContext.getCurrentIdClub() , clubContext.getKeyParamWSUserId(), typeDelivery, "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DeliveryRestaurant>> response = (ClubServerResponse<List<DeliveryRestaurant>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<DeliveryRestaurant>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists the user's orders. Note the argument order in the proxy call: orderType comes right
     * after serverAction, before the club id.
     */
    public List<OrderUser> getUserOrders(String serverAction, String typeDelivery, String orderType) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getServerDeliveryMemberAction(serverAction,  orderType, clubContext.getCurrentIdClub() , clubContext.getKeyParamWSUserId(), typeDelivery, "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<OrderUser>> response = (ClubServerResponse<List<OrderUser>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<OrderUser>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists delivery dates for one delivery id. It uses the same proxy call as getProducts with a
     * different id.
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
                        ClubServerResponse<List<DelDate>> response = (ClubServerResponse<List<DelDate>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<DelDate>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists delivery hours. idOrderType is passed before idDelivery, the reverse of this method's
     * own parameter order.
     */
    public List<DelHour> getDeliveryHours(String serverAction, String idDelivery, String idOrderType) throws IOException, TimeOutException, ServerDataException {
        if(gContext!=null) {
            ClubApplication clubApplication = (ClubApplication) gContext.getApplicationContext();
            ClubContext clubContext = clubApplication.getContext();
            try {
                String userOauthToken = TokenHelper.getToken(this);
                String jsonServerResponse = proxy.getDeliveryHoursAction(serverAction,idOrderType,  idDelivery , clubContext.getCurrentIdClub(), "31", serverDeviceValue, clubContext.getUserType(), userOauthToken);
                if(jsonServerResponse!=null && !TextUtils.isEmpty(jsonServerResponse)) {
                    if (mMapper != null) {
                        ClubServerResponse<List<DelHour>> response = (ClubServerResponse<List<DelHour>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<DelHour>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Only the first ad response in the returned list is used. An empty list, absent data, empty
     * body, unset mMapper or parse failure gives null.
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
                        ClubServerResponse<List<ClubAdResponse>> response = (ClubServerResponse<List<ClubAdResponse>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubAdResponse>>>() {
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
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }

    /**
     * Lists clubs available for exchanges. A successful response without data returns null.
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
                        ClubServerResponse<List<ClubExchange>> response = (ClubServerResponse<List<ClubExchange>>) mMapper.readValue(jsonServerResponse, new TypeReference<ClubServerResponse<List<ClubExchange>>>() {
                        });
                        if (!response.status) {
                            throw new ServerDataException(serverErrorResponse + " " + response.message);
                        }
                        return response.data;
                    }
                }
            } catch (JsonProcessingException exc) {
                Log.d("json_Error", exc.toString());
            } catch (IOException consiExc) {
                throw consiExc;
            }catch (ServerDataException servExc) {
                throw servExc;
            }catch (Exception exc) {
                throw new ClubServiceClient.TimeOutException();
            }
        }
        return null;
    }
}
