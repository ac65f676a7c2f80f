/* Ingreso con una cuenta de Google, Facebook o Twitter (Firebase, iniciado en la portada). */

/* Con la cuenta externa se completa el formulario de registro y se lo muestra. */
function ingresarConAplicacionExterna(proveedor) {
	firebase.auth().signInWithPopup(proveedor).then(function(resultado) {
		var usuario = resultado.user;
		document.getElementById('nameAplicExternas').value = usuario.displayName;
		document.getElementById('emailAplicExternas').value = usuario.email;
		document.getElementById('photoAplicExternas').value = usuario.photoURL;
		$('#idModalR').modal('show');
	}).catch(function(error) {
		if (error.code == 'auth/account-exists-with-different-credential')
			$('#idModalErrorIngresoAE').modal('show');
		else
			alert('No se pudo ingresar con la cuenta externa: ' + error.message);
	});
}

$('#googleLogin').click(function() {
	ingresarConAplicacionExterna(new firebase.auth.GoogleAuthProvider());
});
$('#facebookLogin').click(function() {
	ingresarConAplicacionExterna(new firebase.auth.FacebookAuthProvider());
});
$('#twitterLogin').click(function() {
	ingresarConAplicacionExterna(new firebase.auth.TwitterAuthProvider());
});

/* Registro con la cuenta externa: pide documento y telefono y envia el formulario. */
function registrarApExternas(formulario, pagina) {
	if (formulario.dniAplicExternas.value == '' || formulario.celularAplicExternas.value == '') {
		$('#idModalFormularioIncompleto').modal('show');
		return;
	}
	formulario.action = pagina;
	formulario.submit();
}
