package account;

import java.io.Serializable;

/** The user's account. */
public class AccountInfo implements Serializable {
}
