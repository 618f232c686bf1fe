// Stand-in for the app's lending server (a server that can't be had here): one registered user,
// with the verification steps, bank cards, member card orders, loan applications and messages
// the server has recorded for that user.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Account {

    /** Step names in the order the app's step screens expect them, per authType. */
    static final List<String> STEPS_1 = Arrays.asList("personal_info", "identity_info", "bank_info");
    static final List<String> STEPS_2 = Arrays.asList("personal_info", "contact_info", "work_info", "identity_info", "bank_info");

    /** A member card bought (or being bought) by the user: the app's OrderList.Order. */
    static final class Order {
        int id;
        JsonObject card;
        int status;          // 0 unpaid, 1 paid, 2 payment failed or cancelled
        int repayStatus;     // 0 unpaid, 1 payment started, 2 paid
        String orderNo;
        String orderBaseGid;
        String payPrice;
        long ctime;
        long ptime;
        long utime;
        String payChannel;
        String payNo;
    }

    /** One payment attempt for an order: the app's MemberCardPay. */
    static final class RepayLog {
        int id;
        int orderId;
        int status;          // 0 created, 1 paid, 2 cancelled
        String orderChannelGid;
        String cftoken;
        String payPrice;
    }

    static final class Message {
        final long time;
        final String title;
        final String content;

        Message(long time, String title, String content) {
            this.time = time;
            this.title = title;
            this.content = content;
        }
    }

    final long userId;
    final String accountNo;
    String password;
    final int authType;
    final int authId;
    final long createdOn;
    /** Saved params of each verification step, by step name. */
    final Map<String, JsonObject> steps = new LinkedHashMap<>();
    String livenessId;
    int loanLimit;
    final List<JsonObject> bankCards = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<JsonObject> applications = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    JsonObject pushIds;
    boolean messagesRead;

    Account(long userId, String accountNo, String password, int authType, long now) {
        this.userId = userId;
        this.accountNo = accountNo;
        this.password = password;
        this.authType = authType;
        this.authId = (int) userId;
        this.createdOn = now;
    }

    List<String> stepNames() {
        return authType == 2 ? STEPS_2 : STEPS_1;
    }

    /** The first step not yet saved, or null when verification is complete. */
    String nowStep() {
        for (String step : stepNames()) {
            if (!steps.containsKey(step)) {
                return step;
            }
        }
        return null;
    }

    boolean verified() {
        return nowStep() == null;
    }

    /** The 10-digit number, without the 91 country code. */
    String phone() {
        return accountNo.startsWith("91") && accountNo.length() == 12 ? accountNo.substring(2) : accountNo;
    }

    String fullName() {
        JsonObject p = steps.get("personal_info");
        if (p == null) {
            return null;
        }
        if (p.has("fullName")) {
            return p.get("fullName").getAsString();
        }
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"firstName", "middleName", "lastName"}) {
            if (p.has(key) && !p.get(key).getAsString().trim().isEmpty()) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(p.get(key).getAsString().trim());
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    String email() {
        JsonObject p = steps.get("personal_info");
        return p != null && p.has("emailNum") ? p.get("emailNum").getAsString() : null;
    }

    void message(long now, String title, String content) {
        messages.add(new Message(now, title, content));
        messagesRead = false;
    }
}
