package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.ClubApplication;
import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.R;
import clubs.zerotwo.com.miclubapp.managers.LabelManager;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeConfig;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqConfig;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubFlagLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubLocalNotification;
import clubs.zerotwo.com.miclubapp.wrappers.localnotifications.ClubResponseFlagNotification;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;
import org.androidannotations.rest.spring.annotations.RestService;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@EBean
public class ClubServiceClient {

    @RootContext
    Context gContext;

    @RestService
    ClubServiceRestPort proxy;

    private ObjectMapper mMapper;

    // PARAMETER ACTIONS
    @StringRes(R.string.server_app_version)
    String serverAppVersion;

    @StringRes(R.string.server_app_device)
    String serverDevice;

    @StringRes(R.string.server_app_device_value)
    String serverDeviceValue;

    @StringRes(R.string.server_error)
    String serverErrorResponse;

    @StringRes(R.string.server_app_type_app)
    String serverTypeApp;

    // ACTIONS SERVER
    @StringRes(R.string.get_score_poll)
    String serverActionGetScorePoll;

    @StringRes(R.string.get_config_score_poll)
    String serverActionGetConfigScorePoll;

    @StringRes(R.string.get_routes)
    String serverActionGetRoutes;

    @StringRes(R.string.get_routes_person)
    String serverActionGetUsersRoute;

    @StringRes(R.string.get_flags_action)
    String setFlagsAction;

    @StringRes(R.string.get_faq_config)
    String serverActionGetFaqConfig;

    @StringRes(R.string.get_faq_categories)
    String serverActionCategoryFaq;

    @StringRes(R.string.get_faq_questions_categories)
    String serverActionGetQuestionsFaq;

    @StringRes(R.string.get_movility_fields)
    String serverActionGetMovilityFields;

    @StringRes(R.string.get_local_notifications)
    String serverActionGetLocalNotification;

    @StringRes(R.string.get_labels)
    String serverActionLabels;

    @StringRes(R.string.get_aknowledge)
    String serverGetAknowledge;

    @StringRes(R.string.get_aknowledge_category)
    String serverGetCategoryAknowledge;

    @StringRes(R.string.get_aknowledge_groups)
    String serverGetAknowledgeGroup;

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
        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext contextM = app.getContext();

            try {

                // The session token comes from TokenHelper and is sent separately from tokenValue.
                // tokenValue goes in the slot keyed by the member user parameter.
                String token = TokenHelper.getToken(this);

                String reponse = proxy.getServerMemberUserAction(
                        serverActionGetConfigScorePoll,
                        contextM.getCurrentIdClub(),
                        contextM.getKeyParamWSUserId(), tokenValue,
                        "31",
                        serverDeviceValue, contextM.getUserType(),
                        token);

                // Parsing only happens when the body is non-empty and a mapper is present; in any
                // other case control falls through to the final return null and no exception is
                // raised.
                if (reponse != null && !TextUtils.isEmpty(reponse) && mMapper != null) {

                    ClubServerResponse<List<ClubScorePollConfig>> scorePoolResponse =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubScorePollConfig>>>(){});

                    // The server wraps a single config in a list. A false status, a null list or
                    // an empty list is treated as a server error. Any elements after the first are
                    // ignored.
                    if (!scorePoolResponse.status || scorePoolResponse.data == null || scorePoolResponse.data.size() <= 0) {
                        throw new ServerDataException(serverErrorResponse+" "+scorePoolResponse.message);
                    } else {
                        return scorePoolResponse.data.get(0);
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

                    ClubServerResponse<List<ClubScorePollResponse>> scorePoolResponses =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse<List<ClubScorePollResponse>>>(){});

                    // Only the status flag is checked here, so a successful response can still
                    // return a null data list to the caller.
                    if (scorePoolResponses.status) {
                        return scorePoolResponses.data;
                    } else {
                        throw new ServerDataException(scorePoolResponses.message);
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

        if (activity != null) {
            ClubApplication app = (ClubApplication) activity.getApplication();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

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

                    // A successful status without data is treated the same as a rejection and
                    // throws with the server's message.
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

    /**
     * This method has the same contract as getRoutes, but it uses the route-person action and a
     * different proxy call.
     */
    public List<ClubRoute> getPersonsRoute(Activity activity, String dateInitValue, String dateFinalValue) throws IOException, TimeOutException,
            ServerDataException {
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

        // This method resolves the application through getApplicationContext, so any Context can
        // be passed and an Activity is not required.
        if (context != null) {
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

    /**
     * Unlike the GET helpers, this method does no null check on context or notifications. A null
     * for either one fails inside the try block and surfaces as TimeOutException.
     */
    public List<ClubFlagLocalNotification> postLocalNotifications(Context context, List<ClubLocalNotification> notifications)
            throws IOException, TimeOutException, ServerDataException {

        try {

            String token = TokenHelper.getToken(this);
            ClubApplication app = (ClubApplication) context.getApplicationContext();
            ClubContext contextM = app.getContext();
            MultiValueMap<String, Object> nvps = new LinkedMultiValueMap<String, Object>();

            nvps.add("action", setFlagsAction);
            // Build a JSON-like array of the notification values
            String notificationId = "[";
            for (ClubLocalNotification notificationStatus : notifications) {
                // A comma is added before every element except the first. The first element is
                // recognised by the string still being just the opening bracket.
                if (!notificationId.equals("[")) {
                    notificationId += ",";
                }
                notificationId += notificationStatus.getNotificationValue();
            }
            notificationId += "]";

            // The member id is sent under the same parameter key that the GET requests use for the
            // user id.
            nvps.add(contextM.getKeyParamWSUserId(), contextM.getMemberInfo(null).idMember);
            nvps.add("IDNotificacion", notificationId);
            nvps.add("IDClub", contextM.getCurrentIdClub());
            // The same literal is sent on every request; here it is keyed by the app-version
            // parameter name.
            nvps.add(serverAppVersion, "31");
            nvps.add(serverDevice, serverDeviceValue);
            nvps.add(serverTypeApp, contextM.getUserType());
            nvps.add("TokenID", token);

            // All fields travel in one form-encoded POST. LinkedMultiValueMap keeps the insertion
            // order shown above.
            String responseText = proxy.setServerPost(nvps);

            if (!TextUtils.isEmpty(responseText) && mMapper != null) {

                ClubServerResponse<ClubResponseFlagNotification> response =
                        mMapper.readValue(responseText, new TypeReference<ClubServerResponse<ClubResponseFlagNotification>>(){});

                // A false status or missing data returns null without raising anything. Only a
                // parse failure is turned into an exception.
                if (response.status) {
                    if(response.data != null) {
                        return response.data.respNot;
                    }

                }

            }
        } catch (JsonProcessingException e) {
            Log.d("json_Error", e.toString());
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

                    ClubServerResponse scorePoolResponse =
                            mMapper.readValue(reponse, new TypeReference<ClubServerResponse>(){});

                    // The labels are stored only when the status is true and data is present. The
                    // ServerDataException thrown here is caught by the generic catch below and
                    // only logged.
                    if (!scorePoolResponse.status || scorePoolResponse.data == null) {
                        throw new ServerDataException(scorePoolResponse.message);
                    } else {
                        LabelManager.getInstance().saveFile(activity, reponse);
                    }

                }

            } catch (JsonProcessingException e) {
                Log.d("json_Error",e.toString());
            } catch (IOException e) {
                // ERROR SERVIDOR
            } catch (Exception e) {
                Log.d("EXCEPTION",e.toString());
            }
        }
        return null;

    }

    /**
     * This method and the methods below use the injected root context instead of an Activity
     * argument. They return null when that context is absent.
     */
    public ClubFaqConfig getConfigFaqs(String tokenValue) throws IOException,
            TimeOutException, ServerDataException {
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

                    // Only the first config entry is used. An empty list is reported as a server
                    // error rather than returned as null.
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

                    // A failed status and a missing list raise the same exception with the
                    // server's message.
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
        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            String token;

            try {

                token = TokenHelper.getToken(this);

                // The search text and category id are passed before the member user parameter, in
                // the order the proxy method declares them.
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

                    // Only the status is checked, so the returned list may be null on success.
                    if (!movilityResponse.status) {
                        throw new ServerDataException(movilityResponse.message);
                    } else {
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

                    // As with the score poll config, the server returns a list and only its first
                    // element is used.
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

        if (gContext != null) {
            ClubApplication app = (ClubApplication) gContext
                    .getApplicationContext();
            ClubContext contextM = app.getContext();

            try {

                String token = TokenHelper.getToken(this);

                // This request goes through a dedicated proxy method that takes both a date and a
                // category value.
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

                    ClubServerResponse<List<ClubAcknowledgeGroup>> cateListResponse =
                            mMapper.readValue(response, new TypeReference<ClubServerResponse<List<ClubAcknowledgeGroup>>>(){});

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

    /**
     * These are inner (non-static) classes, so every instance is created through a
     * ClubServiceClient instance. Callers catch them by the qualified name.
     */
    public class ServerDataException extends Exception {

        public ServerDataException(String string) {
            super(string);
        }
    }

    /**
     * This exception carries no message; it marks any unexpected failure during a request.
     */
    public class TimeOutException extends Exception {

    }
}
