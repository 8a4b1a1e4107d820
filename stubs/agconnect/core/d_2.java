// Stand-in for the options interface of Huawei AGConnect core (served only by Huawei's repository),
// under the obfuscated name the tree uses; config.InstanceProvider implements it and the code calls
// none of its members.
package agconnect.core;

public interface d_2 {
}
