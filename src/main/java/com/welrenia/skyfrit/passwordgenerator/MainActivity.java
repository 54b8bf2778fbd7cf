package com.welrenia.skyfrit.passwordgenerator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.a.u;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.a.a;
import com.google.android.gms.a.d;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.o;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class MainActivity extends u {

    //Instance of apiClient
    private n apiClient;

    //Copy to clipboard button
    public void Copy_Btn_Click(View view){
        //Get password from TextView
        TextView passwordTextView = findViewById(R.id.Password_TextView);
        // This reads whatever the TextView currently shows, including any prefix and suffix.
        String password = passwordTextView.getText().toString();
        //Copy password to Clipboard
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", password));
        Toast.makeText(this, getString(R.string.Copy_Password_String), Toast.LENGTH_SHORT).show();
    }

    //Generate password button
    public void Generate_Btn_Click(View view){
        //Get reference from switches
        Switch lowercaseLettersSwitch = findViewById(R.id.LC_Switch);
        Switch uppercaseLettersSwitch = findViewById(R.id.UC_Switch);
        Switch numbersSwitch = findViewById(R.id.Num_Switch);
        Switch symbolsSwitch = findViewById(R.id.Sym_Switch);
        //Get reference from other elements
        EditText lengthPasswordEditText = findViewById(R.id.Length_EditText);
        EditText prefixEditText = findViewById(R.id.Prefix_EditText);
        EditText suffixEditText = findViewById(R.id.Suffix_EditText);
        ProgressBar passwordStrengthProgressBar = findViewById(R.id.Strength_ProgressBar);
        TextView passwordTextView = findViewById(R.id.Password_TextView);
        Button copyBtn = findViewById(R.id.Copy_Button);

        //String array for characters to use in password
        String[] lowercaseLetters = new String[]{};
        String[] uppercaseLetters = new String[]{};
        String[] numbers = new String[]{};
        String[] symbols = new String[]{};
        //Multitype values for password makeup
        //Add the same type multiple times for more of it in the password
        //Types are 1-4
        //Where 1 is lowercase, 2 is uppercase, 3 is numbers and 4 is symbols
        List<Integer> types = new ArrayList<>();

        int lengthPassword;
        //Make sure at least one character group is checked
        if (!lowercaseLettersSwitch.isChecked() && !uppercaseLettersSwitch.isChecked() && !numbersSwitch.isChecked() && !symbolsSwitch.isChecked()){
            Toast.makeText(this, getString(R.string.Switch_Error_String), Toast.LENGTH_SHORT).show();
        }
        //Make sure length isn't left empty, below one or beyond what an int holds
        else if (lengthPasswordEditText.getText().toString().isEmpty() || new BigInteger(lengthPasswordEditText.getText().toString()).bitLength() > 31 || Integer.parseInt(lengthPasswordEditText.getText().toString()) <= 0){
            Toast.makeText(this, getString(R.string.Length_Error_String), Toast.LENGTH_SHORT).show();
            lengthPasswordEditText.requestFocus(View.FOCUS_BACKWARD);
        } else {
            lengthPassword = Integer.parseInt(lengthPasswordEditText.getText().toString());
            //Fill characters array depending on user checked Switches
            //and types array depending on length of password
            if (lowercaseLettersSwitch.isChecked()) {
                lowercaseLetters = new String[]{"a", "e", "i", "o", "u", "b", "c", "d", "f", "g", "h", "j", "k", "l", "m", "n", "p", "q", "r", "s", "t", "v", "w", "x", "y", "z"};
                // Arrays.asList is backed by the array, so this shuffle reorders the array itself.
                Collections.shuffle(Arrays.asList(lowercaseLetters));
                //Add types to list depending on lengthPassword
                //For short password, only one of the type. For longer password, more.
                if (lengthPassword < 6) {
                    types.addAll(Arrays.asList(1));
                } else {
                    types.addAll(Arrays.asList(1, 1));
                }
            }

            if (uppercaseLettersSwitch.isChecked()) {
                uppercaseLetters = new String[]{"A", "E", "I", "O", "U", "B", "C", "D", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "V", "W", "X", "Y", "Z"};
                Collections.shuffle(Arrays.asList(uppercaseLetters));
                if (lengthPassword < 6) {
                    types.addAll(Arrays.asList(2));
                } else {
                    types.addAll(Arrays.asList(2, 2));
                }
            }

            if (numbersSwitch.isChecked()) {
                numbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                Collections.shuffle(Arrays.asList(numbers));
                types.addAll(Arrays.asList(3));
            }

            if (symbolsSwitch.isChecked()) {
                symbols = new String[]{"!", "%", "&", "@", "#", "$", "^", "*", "?", "_", "~"};
                Collections.shuffle(Arrays.asList(symbols));
                types.addAll(Arrays.asList(4));
            }

            //Shuffle types to have them in different order every time
            Collections.shuffle(types);
            //Use the characters arrays depending on the randomly selected type value
            String password = "";
            int typeCounter = 0;
            for (int i = 0; i < lengthPassword; i++) {
                //Instance of SecureRandom class for adding random characters to password
                SecureRandom rand = new SecureRandom();
                //Go back to the start of the types list if it reaches the end
                if (typeCounter == types.size()) {
                    typeCounter = 0;
                    //Shuffle types again
                    Collections.shuffle(types);
                }

                // A type value only appears when its switch filled the matching array, so the
                // array indexed is never empty. nextInt(length) gives 0 to length-1.
                if (types.get(typeCounter) == 1) {
                    password += lowercaseLetters[rand.nextInt(lowercaseLetters.length)];
                }
                if (types.get(typeCounter) == 2) {
                    password += uppercaseLetters[rand.nextInt(uppercaseLetters.length)];
                }
                if (types.get(typeCounter) == 3) {
                    password += numbers[rand.nextInt(numbers.length)];
                }
                if (types.get(typeCounter) == 4) {
                    password += symbols[rand.nextInt(symbols.length)];
                }
                typeCounter++;
            }
            //Add Prefix and Suffix to password before displaying it
           password = prefixEditText.getText().toString() + password + suffixEditText.getText().toString();
            //Verify strength of password
            //Length
            int passwordStrength = 0;
            if (password.length() > 7) {
                passwordStrength += 1;
            }
            //Regex for analyzing password
            Pattern upperCase = Pattern.compile("[A-Z]");
            Pattern lowerCase = Pattern.compile("[a-z]");
            Pattern digit = Pattern.compile("\\d");
            // Anything that is not a letter, digit or space counts as special, including
            // characters typed into the prefix or suffix.
            Pattern special = Pattern.compile("[^a-zA-Z0-9 ]");
            //Uppercase verification
            if (upperCase.matcher(password).find()) {
                passwordStrength += 1;
            }
            //Lowercase verification
            if (lowerCase.matcher(password).find()) {
                passwordStrength += 1;
            }
            //Digit verification
            if (digit.matcher(password).find()) {
                passwordStrength += 1;
            }
            //Special character verification
            if (special.matcher(password).find()) {
                passwordStrength += 1;
            }
            //Set progress bar to password strength
            passwordStrengthProgressBar.setProgress(passwordStrength * 20);
            //Enable Copy to clipboard button and display password
            passwordTextView.setText(password);
            // Copying stays disabled until a password has been shown, so the copy handler reads a
            // generated value.
            copyBtn.setEnabled(true);
        }
    }


    //Activity created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Client for the App Indexing API
        apiClient = new o(this).a(d.a).b();
    }

    //Activity in start state
    @Override
    public void onStart() {
        super.onStart();

        //Connect client and report the view of this page to the App Indexing API
        apiClient.c();
        a viewAction = a.a(
                "http://schema.org/ViewAction",
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.welrenia.skyfrit.passwordgenerator/http/host/path")
        );
        d.c.a(apiClient, viewAction);
    }

    //Activity in stop state
    @Override
    public void onStop() {
        super.onStop();

        //End the view of this page in the App Indexing API and disconnect client
        a viewAction = a.a(
                "http://schema.org/ViewAction",
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.welrenia.skyfrit.passwordgenerator/http/host/path")
        );
        d.c.b(apiClient, viewAction);
        // The view is ended before disconnecting, while the client is still connected.
        apiClient.d();
    }
}
