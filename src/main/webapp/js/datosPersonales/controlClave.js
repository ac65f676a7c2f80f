/* Cambio de clave. */

/* La clave nueva tiene al menos 8 caracteres y dos de: minusculas, mayusculas, numeros, otros. */
function esClaveSegura(clave) {
	var clases = [/[a-z]/, /[A-Z]/, /[0-9]/, /[^a-zA-Z0-9]/];
	var cantidad = 0;
	for (var i = 0; i < clases.length; i++)
		if (clases[i].test(clave))
			cantidad++;
	return clave.length >= 8 && cantidad >= 2;
}

function ValidarClaveSeguraParcial() {
	var segura = esClaveSegura(document.getElementById('ClaveNueva').value);
	$('.password-meter-message').text(segura ? 'Clave segura' : 'Clave debil');
	$('.password-meter-bar').css({width: segura ? '100%' : '30%', 'background-color': segura ? 'green' : '#aa0033'});
}

function ValidarClaveSegura() {
	ValidarClaveSeguraParcial();
	$('#avisoClaveNueva').text(esClaveSegura(document.getElementById('ClaveNueva').value) ? '' : 'La clave nueva no es segura');
}

function ValidarConfirmacionClaveSeguraParcial() {
	var iguales = document.getElementById('ClaveNueva').value == document.getElementById('ConfirmaClave').value;
	$('#itemOKConfirmacionClave').toggle(iguales);
	$('#itemERRORConfirmacionClave').toggle(!iguales);
}

function controlConfirmacionClave() {
	ValidarConfirmacionClaveSeguraParcial();
}

/* Pregunta al servidor si la clave actual es correcta. */
function controlAjaxClaveVieja(campo, paginaAjax) {
	$('#divControlClaveVieja').load(paginaAjax + encodeURIComponent(campo.value));
}

/* Con "Modificar cuenta" se puede escribir otro correo. */
function tildaModificarCuenta() {
	document.getElementById('email').readOnly = !document.getElementById('emailControl').checked;
}

function mensajeAvisoCambioClave(nombre) {
	alert(nombre + ', por la seguridad de tu cuenta te pedimos que actualices tu clave.');
}

/* Cambiar Clave: controla los datos y envia el formulario. */
function Validar() {
	var formulario = document.getElementById('clave');
	if ($('#ClaveOK').val() != 'OK') {
		alert('La clave actual es incorrecta');
		return;
	}
	if (!esClaveSegura(formulario.ClaveNueva.value)) {
		alert('La clave debe tener al menos 8 caracteres y dos de las siguientes alternativas: letras minusculas, mayusculas, numeros y caracteres especiales');
		return;
	}
	if (formulario.ClaveNueva.value != formulario.ConfirmaClave.value) {
		alert('No coinciden las claves');
		return;
	}
	if (formulario.reportValidity())
		formulario.submit();
}
