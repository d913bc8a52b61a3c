/*
 * Stateless static helpers: random indexes, the team and group name lists, a lookup from team name
 * to flag image URL, a fixed table from string match identifiers to integers, and launching the
 * Play Store or a browser. Each call builds its array or map anew, so callers may change what they
 * get back. getImageForTeam lowercases its input, so each getCountries entry, lowercased under
 * English-style rules, reaches a case there. It also accepts spellings that list does not contain.
 */
package com.miveren.fifafever.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public class Utils {

    private Utils() {

    }

    /**
     * Math.random returns a value in [0, 1) and the cast truncates toward zero, so for positive n
     * the result runs from 0 to n-1. With n = 5, a draw of 0.99 gives 4.95 and returns 4. An n of
     * 0 always gives 0.
     */
    public static int randomNumber(int n) {
        return (int) (Math.random() * n);
    }

    public static String[] getCountries() {
        // Thirty-two names, returned as a new array on each call.
        return new String[]{"Argentina", "Egypt", "Morocco", "Nigeria", "Senegal", "Tunisia", "Australia",
                "Iran", "Japan", "Saudi Arabia", "South Korea", "Belgium", "Croatia", "Denmark", "England",
                "France", "Germany", "Iceland", "Poland", "Portugal", "Russia", "Serbia", "Spain",
                "Sweden", "Switzerland", "Costa Rica", "Mexico", "Panama", "Brazil", "Colombia",
                "Peru", "Uruguay"};
    }

    public static String[] getGroups() {
        // Eight labels, A through H, also rebuilt on each call.
        return new String[]{"Group A", "Group B", "Group C", "Group D", "Group E", "Group F",
                "Group G", "Group H"};
    }

    public static String getImageForTeam(String team) {
        String img;
        switch (team.toLowerCase()) {
            case "argentina": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/1/1a/Flag_of_Argentina.svg/800px-Flag_of_Argentina.png";
                break;
            }
            case "egypt": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fe/Flag_of_Egypt.svg/900px-Flag_of_Egypt.png";
                break;
            }
            case "morocco": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/2/2c/Flag_of_Morocco.svg/900px-Flag_of_Morocco.png";
                break;
            }
            case "Nigeria": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/7/79/Flag_of_Nigeria.svg/800px-Flag_of_Nigeria.png";
                break;
            }
            case "senegal": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fd/Flag_of_Senegal.svg/900px-Flag_of_Senegal.svg.png";
                break;
            }
            case "tunisia": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/c/ce/Flag_of_Tunisia.svg/1200px-Flag_of_Tunisia.png";
                break;
            }
            case "australia": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/8/88/Flag_of_Australia_%28converted%29.svg/1280px-Flag_of_Australia_%28converted%29.png";
                break;
            }
            case "iran": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/c/ca/Flag_of_Iran.svg/630px-Flag_of_Iran.png";
                break;
            }
            case "japan": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/9/9e/Flag_of_Japan.svg/900px-Flag_of_Japan.png";
                break;
            }
            case "saudi arabia": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/0d/Flag_of_Saudi_Arabia.svg/750px-Flag_of_Saudi_Arabia.png";
                break;
            }
            // The three Korea spellings share one image, so any of them resolves to the same flag.
            case "korea republic": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/09/Flag_of_South_Korea.svg/900px-Flag_of_South_Korea.png";
                break;
            }
            case "korea": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/09/Flag_of_South_Korea.svg/900px-Flag_of_South_Korea.png";
                break;
            }
            case "south korea": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/09/Flag_of_South_Korea.svg/900px-Flag_of_South_Korea.png";
                break;
            }
            case "belgium": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/6/65/Flag_of_Belgium.svg/450px-Flag_of_Belgium.png";
                break;
            }
            case "croatia": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/1/1b/Flag_of_Croatia.svg/800px-Flag_of_Croatia.png";
                break;
            }
            case "denmark": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/9/9c/Flag_of_Denmark.svg/740px-Flag_of_Denmark.png";
                break;
            }
            case "england": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/b/be/Flag_of_England.svg/800px-Flag_of_England.png";
                break;
            }
            case "france": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/c/c3/Flag_of_France.svg/900px-Flag_of_France.png";
                break;
            }
            case "germany": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/b/ba/Flag_of_Germany.svg/800px-Flag_of_Germany.png";
                break;
            }
            case "iceland": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/c/ce/Flag_of_Iceland.svg/800px-Flag_of_Iceland.png";
                break;
            }
            case "poland": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/1/12/Flag_of_Poland.svg/1280px-Flag_of_Poland.png";
                break;
            }
            case "portugal": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/5/5c/Flag_of_Portugal.svg/600px-Flag_of_Portugal.png";
                break;
            }
            case "russia": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/f/f3/Flag_of_Russia.svg/900px-Flag_of_Russia.png";
                break;
            }
            case "serbia": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/ff/Flag_of_Serbia.svg/1350px-Flag_of_Serbia.png";
                break;
            }
            case "spain": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/9/9a/Flag_of_Spain.svg/750px-Flag_of_Spain.png";
                break;
            }
            case "sweden": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/4/4c/Flag_of_Sweden.svg/1600px-Flag_of_Sweden.png";
                break;
            }
            case "switzerland": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/0/08/Flag_of_Switzerland_%28Pantone%29.svg/320px-Flag_of_Switzerland_%28Pantone%29.png";
                break;
            }
            case "costa rica": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/b/bc/Flag_of_Costa_Rica_%28state%29.svg/833px-Flag_of_Costa_Rica_%28state%29.png";
                break;
            }
            case "mexico": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fc/Flag_of_Mexico.svg/800px-Flag_of_Mexico.png";
                break;
            }
            case "panama": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/a/ab/Flag_of_Panama.svg/450px-Flag_of_Panama.png";
                break;
            }
            case "brazil": {
                img = "https://upload.wikimedia.org/wikipedia/en/thumb/0/05/Flag_of_Brazil.svg/720px-Flag_of_Brazil.png";
                break;
            }
            case "colombia": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/2/21/Flag_of_Colombia.svg/450px-Flag_of_Colombia.png";
                break;
            }
            case "peru": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/d/df/Flag_of_Peru_%28state%29.svg/900px-Flag_of_Peru_%28state%29.png";
                break;
            }
            case "uruguay": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/f/fe/Flag_of_Uruguay.svg/900px-Flag_of_Uruguay.png";
                break;
            }
            // Covers a team that getCountries does not list.
            case "italy": {
                img = "http://www.langmainternational.in/wp-content/uploads/2016/01/Italy-flag.png";
                break;
            }
            case "nigeria": {
                img = "https://upload.wikimedia.org/wikipedia/commons/thumb/7/79/Flag_of_Nigeria.svg/2000px-Flag_of_Nigeria.svg.png";
                break;
            }
            // An unmatched name returns an empty string rather than null.
            default: {
                img = "";
            }
        }
        return img;
    }
    
    /**
     * Builds a new map on each call with 36 string keys, each mapped to a different integer from 1
     * to 36, so the table can be inverted without collisions. Keys must be passed as strings. An
     * unknown key makes get return null, which throws if unboxed to int.
     */
    public static HashMap<String, Integer> generateHashmap() {
        HashMap<String, Integer> matchIdHashmap = new HashMap<>();
        matchIdHashmap.put("386834", 1);
        matchIdHashmap.put("386835", 2);
        matchIdHashmap.put("386840", 4);
        matchIdHashmap.put("386841", 3);
        matchIdHashmap.put("386846", 5);
        matchIdHashmap.put("386852", 7);
        matchIdHashmap.put("386847", 6);
        matchIdHashmap.put("386853", 8);
        matchIdHashmap.put("386858", 10);
        matchIdHashmap.put("386864", 11);
        matchIdHashmap.put("386859", 9);
        matchIdHashmap.put("386865", 12);
        matchIdHashmap.put("386870", 13);
        matchIdHashmap.put("386871", 14);
        matchIdHashmap.put("386876", 16);
        matchIdHashmap.put("386877", 15);
        matchIdHashmap.put("386836", 17);
        matchIdHashmap.put("386842", 19);
        matchIdHashmap.put("386837", 18);
        matchIdHashmap.put("386843", 20);
        matchIdHashmap.put("386848", 22);
        matchIdHashmap.put("386849", 21);
        matchIdHashmap.put("386854", 23);
        matchIdHashmap.put("386860", 25);
        matchIdHashmap.put("386855", 24);
        matchIdHashmap.put("386861", 26);
        matchIdHashmap.put("386872", 29);
        matchIdHashmap.put("386866", 28);
        matchIdHashmap.put("386867", 27);
        matchIdHashmap.put("386873", 30);
        matchIdHashmap.put("386878", 32);
        matchIdHashmap.put("386879", 31);
        matchIdHashmap.put("386838", 34);
        matchIdHashmap.put("386839", 33);
        matchIdHashmap.put("386844", 35);
        matchIdHashmap.put("386845", 36);
        return matchIdHashmap;
    }

    /**
     * Tries the market scheme first, which resolves only when an installed app handles it. An
     * ActivityNotFoundException falls back to the same page over https. A NullPointerException,
     * such as one from a null context, is swallowed and nothing opens.
     */
    public static void openPlayStore(Context context, String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // An exception thrown here escapes the method, because a catch clause does not guard
            // code inside a sibling catch.
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
        } catch (NullPointerException npe) {
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application
     * context. CLEAR_TOP removes the activities above an existing instance of the target in its
     * task. A url that no installed app can open makes startActivity throw
     * ActivityNotFoundException, which is not caught here.
     */
    public static void openBrowser(Context mContext, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(browserIntent);
    }
}
