package account;

import java.io.Serializable;

/** The answer to an account request. */
public class AccountResponse implements Serializable {
}
