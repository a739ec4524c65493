/*
 * Shows the speaker list. onCreate first fills the static prgmNameList and descList from
 * speaker.csv in the assets, then builds a CustomAdapter from them and the fixed prgmImages table.
 * This order is required because the adapter keeps the array references it is given. The static
 * arrays are shared by every instance and replaced on each onCreate. The logo opens MainActivity
 * and the ticket button opens the registration page in a browser.
 */
package com.vellenor.klf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import au.com.bytecode.opencsv.CSVReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SpeakerActivity extends AppCompatActivity {
    ListView lv;
    static public String[] prgmNameList;
    static public String[] descList;
    /**
     * Matched to CSV rows by index alone: row i's speaker gets the i-th drawable. The order must
     * therefore follow the CSV, and the table needs at least as many entries as there are rows.
     */
    public static int[] prgmImages={R.drawable.abha_iyengar,R.drawable.abhay_kumar,
    R.drawable.aditi_maheshwari,R.drawable.aditya_arya1,R.drawable.ajay_mago,R.drawable.ajay_rawat,
            R.drawable.akshay1,R.drawable.ameena_saiyid,R.drawable.amish_tripathi,R.drawable.amrit_gangar1,R.drawable.anant_vijay1,R.drawable.ananth_padmanabhan,R.drawable.anjana_basu1,
            R.drawable.anuj1,R.drawable.antara_ganguli1,R.drawable.anu_singh_chaudhary,R.drawable.anup_sah,R.drawable.aseem_chhabra,R.drawable.asif_noorani,R.drawable.bharati_s_pradhan,
            R.drawable.bhupendra_chaubey,R.drawable.daleep_akoi,R.drawable.deepak_rawat,R.drawable.dinesh_trivedi,R.drawable.dipa_chaudhuri,R.drawable.abhishek_m_singhvi,
            R.drawable.aman_hingorani1,R.drawable.binod_chaudhary1,R.drawable.kavita_pania,R.drawable.gaurav_raheja,R.drawable.rakhshanda_jalil,R.drawable.sanjay_paswan,
            R.drawable.dushyant_parasher,R.drawable.faiza_khan,R.drawable.shivani_chaturvedi,R.drawable.fazal_rashid,R.drawable.fouzia,R.drawable.gautam,R.drawable.geet_chaturvedi,R.drawable.gunjan_veda,
            R.drawable.gurcharan_das1,R.drawable.hartman,R.drawable.hindol_sengupta1,R.drawable.hridayesh_joshi,R.drawable.james_champion,R.drawable.jean_echenoz,R.drawable.jerry_pinto,
            R.drawable.josy_joseph,R.drawable.justice_a_k_sikri,R.drawable.k_k_muhammed,R.drawable.kanchana_banerjee1,R.drawable.kiran_manral,R.drawable.koral_dasgupta1,R.drawable.kulpreet_yadav,
            R.drawable.maharaj_krishna_raina,R.drawable.maheep_singh,R.drawable.manjiri_prabhu,R.drawable.maria_goretti,R.drawable.maya_mirchandani1,R.drawable.mayank_shekhar1,R.drawable.michael_swamy,
            R.drawable.mona_verma,R.drawable.neeraj_jain,R.drawable.nalin_mehta,R.drawable.neeraj_kumar1,R.drawable.nirupama_dutt,R.drawable.nishtha_satyam,R.drawable.nupur_sharma,R.drawable.panini_anand,
            R.drawable.pankaj_dube,R.drawable.pavan_varma1,R.drawable.piyush_jha,R.drawable.poonam_saxena,R.drawable.priyanka_chaturvedi1,R.drawable.priyanka_jha,R.drawable.ashalata_kamble1,R.drawable.rabi_thapa,
            R.drawable.radha_chakravarty,R.drawable.rahul_bhatt,R.drawable.raj_shekhar,R.drawable.rakhee,R.drawable.rana,R.drawable.rashmi_agarwa,R.drawable.rashmi_menon,R.drawable.ravikant
            ,R.drawable.ravi_singh,R.drawable.subramaniam,R.drawable.ravindra,R.drawable.rebecca_tavares,R.drawable.rishabh_raghavan,R.drawable.rishi_suri,R.drawable.rishi,R.drawable.sanjay_hegde,
            R.drawable.saif,R.drawable.sanjay_pandey,R.drawable.santosh_desai,R.drawable.saransh_sugandh,R.drawable.sathya_saran,R.drawable.satyarth_nayak,R.drawable.shahid,R.drawable.shantanu_chaudhur,
            R.drawable.shatrughan_sinha,R.drawable.shelly_bhoil1,R.drawable.shinie_antony,R.drawable.shubhra_gupta,R.drawable.siddhartha_gigoo1,R.drawable.smita_agarwal,R.drawable.sudeep_sen,R.drawable.sujata_parashar,
            R.drawable.sumantji,R.drawable.sunil_alagh1,R.drawable.surender_mohan_pathak,R.drawable.tm_krishna,R.drawable.swati,R.drawable.tarun_thakral,R.drawable.tarun_vijay,R.drawable.tuhin_sinha,R.drawable.urmila_pawar1,
            R.drawable.vidya,R.drawable.vikramjit1,R.drawable.vinay_sitapati,R.drawable.vish_dhamija,R.drawable.vishwesh_desai,R.drawable.vivek_agrawal,R.drawable.yasser,R.drawable.yatindra_mishra,R.drawable.yossi_ghinsberg
            };
    Context context;
    CustomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        context = this;
        // Must run before the adapter is built; on a first run the static arrays are still null,
        // and getCount would throw on them.
        readAssest();
        lv = (ListView) findViewById(R.id.listView);
        lv.setAdapter(new CustomAdapter(this, prgmNameList,prgmImages,descList));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
            }
        });


        ImageView img=(ImageView)findViewById(R.id.logo);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SpeakerActivity.this, MainActivity.class);
                SpeakerActivity.this.startActivity(intent);
            }
        });


        Button button=(Button)findViewById(R.id.ticket);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an http URI lets the system pick a browser for the page.
                Uri uri = Uri.parse("http://www.festival-site.example/registration.php");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                SpeakerActivity.this.startActivity(intent);
            }
        });



    }



  // Loads speaker names (column 1) and bios (column 2) from the bundled CSV asset
  private void readAssest() {
        // If the asset cannot be opened or read, the IOException is caught and printed and the
        // static arrays keep their earlier values, which are null on a first run.
        try {
            ArrayList<EventData> speaker_data = new ArrayList<>();
            InputStream csvStream = this.getResources().getAssets().open("speaker.csv");
            InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
            // Uses CSVReader's default comma separator and quoting. Each readNext returns one
            // record's fields, and null at the end of the file.
            CSVReader csvReader = new CSVReader(csvStreamReader);
            String[] line;

            speaker_data.clear();
            while ((line = csvReader.readNext()) != null) {
                // Every record needs at least three fields, or line[2] throws
                // ArrayIndexOutOfBoundsException, which this catch does not handle. Field 0 is
                // stored as time but never read back below.
                EventData eventData=new EventData();
                eventData.setTime(line[0]);
                eventData.setSpecialGuest(line[1]);
                eventData.setGuest(line[2]);
                speaker_data.add(eventData);
            }
            csvReader.close();

            // Both arrays are sized by the record count, so a three-record CSV gives two
            // three-element arrays. A header record, if present, would count as a speaker too.
            prgmNameList=new String[speaker_data.size()];
            descList=new String[speaker_data.size()];

            for( int i=0; i<speaker_data.size(); i++)
            {
            EventData eventData=speaker_data.get(i);
                // For example, a record "a,Name,Bio" gives prgmNameList[i] = "Name" and
                // descList[i] = "Bio".
                prgmNameList[i]=eventData.getSpecialGuest();
                descList[i]=eventData.getGuest();
            }



        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    }
