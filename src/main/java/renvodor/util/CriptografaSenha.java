package renvodor.util;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Salted PBKDF2 hash of the users' passwords. USUARIO.SENHA keeps "salt:hash", both in Base64,
 * and never the password itself.
 */
public class CriptografaSenha {

    /**
     * A new random salt and the hash of the password with it.
     */
    public static String geraHash(String senha) {
        byte[] sal = new byte[16];
        new SecureRandom().nextBytes(sal);
        return Base64.getEncoder().encodeToString(sal) + ":" + Base64.getEncoder().encodeToString(deriva(senha, sal));
    }

    /**
     * True when the password hashed with the stored salt gives the stored hash.
     */
    public static boolean confere(String senha, String guardada) {
        String[] partes = guardada == null ? new String[0] : guardada.split(":");
        if (partes.length != 2) {
            return false;
        }
        byte[] sal = Base64.getDecoder().decode(partes[0]);
        return MessageDigest.isEqual(deriva(senha, sal), Base64.getDecoder().decode(partes[1]));
    }

    private static byte[] deriva(String senha, byte[] sal) {
        try {
            PBEKeySpec chave = new PBEKeySpec(senha.toCharArray(), sal, 65536, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(chave).getEncoded();
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
